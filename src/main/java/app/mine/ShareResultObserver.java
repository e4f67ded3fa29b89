/*
 * Drives share and navigation reactions for a MineFragment, branching on the mode given at
 * construction. Modes 0 and 1 take a Unit and pass a RateAppAction or a PaymentNavAction to
 * startWithLogin. Any other mode follows a Resource through its status: Loading shows the
 * fragment's loading dialog, and Success or Failure dismiss it. Success with data opens the share
 * dialog and queues a unique one-time worker, while Failure shows a formatted toast.
 */
package app.mine;

import android.content.Context;

import app.actiondialog.BaseBindingFragment;
import utils.ListUtils;
import androidx.core.os.BundleKt;
import errors.ErrorMessageFormatter;
import app.model.ShareInfo;
import io.reactivex.functions.Consumer;
import resource.Resource;
import resource.ResourceStatus;
import share.ShareDialogFragment;
import ui.dialog.ShareDialog;
import app.utils.AppUtils;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShareResultObserver implements Consumer<Object> {
    public final int mode;
    public final MineFragment owner;

    @Override
    public final void accept(Object t3) {
        switch (mode) {
            case 0:
                MineFragment mineFragment = this.owner;
                Unit unit = (Unit) t3;
                int i = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                mineFragment.startWithLogin(null, "mine", new RateAppAction(mineFragment));
                return;
            case 1:
                MineFragment mineFragment2 = this.owner;
                Unit unit2 = (Unit) t3;
                int i2 = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mineFragment2, "this$0");
                mineFragment2.startWithLogin(null, "mine", new PaymentNavAction(mineFragment2));
                return;
            default:
                MineFragment mineFragment3 = this.owner;
                Resource resource = (Resource) t3;
                int i3 = MineFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mineFragment3, "this$0");
                Intrinsics.checkNotNullExpressionValue(resource, "it");
                // Only Loading, Success and Failure act. Any other status returns without touching
                // the dialog.
                ResourceStatus resourceStatus = resource.status;
                if (resourceStatus instanceof ResourceStatus.Loading) {
                    mineFragment3.getLoadingDialog().show();
                    return;
                } else if (resourceStatus instanceof ResourceStatus.Success) {
                    mineFragment3.getLoadingDialog().dismiss();
                    ShareInfo shareInfo = (ShareInfo) resource.data;
                    // Success without data only dismisses the dialog. No share dialog opens and no
                    // work is queued.
                    if (shareInfo != null) {
                        String str = shareInfo.getTitle();
                        String str2 = shareInfo.getContent();
                        String str3 = shareInfo.getImg();
                        String str4 = shareInfo.getLink();
                        // A null title throws here, after the loading dialog is dismissed but
                        // before the share dialog opens.
                        Intrinsics.checkNotNullParameter(str, "title");
                        ShareDialog shareDialogFragment = ShareDialogFragment.newInstance(str, str2, str3, str4);
                        // The share dialog is shown on the child fragment manager, so it belongs
                        // to this fragment rather than the activity.
                        shareDialogFragment.show(mineFragment3.getChildFragmentManager(), "ShareDialogFragment");
                        WorkManager workManager = AppUtils.workManager;
                        if (workManager != null) {
                            // The work is unique under the name FinishBenefitsWorker with
                            // ExistingWorkPolicy.KEEP. If work with that name is still pending or
                            // running, this new request is dropped, so repeated shares do not
                            // stack up jobs.
                            workManager.beginUniqueWork("FinishBenefitsWorker", ExistingWorkPolicy.KEEP, (OneTimeWorkRequest) AppUtils.workRequestFactory.createWorkRequest("FinishBenefitsWorker", null)).enqueue();
                            return;
                        } else {
                            // AppUtils.workManager must be set before a successful share.
                            // Otherwise this throws after the share dialog is already showing.
                            Intrinsics.throwUninitializedPropertyAccessException("workManager");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else if (resourceStatus instanceof ResourceStatus.Failure) {
                    mineFragment3.getLoadingDialog().dismiss();
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // to a context.
                    Context requireContext = mineFragment3.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // The failure's code and message, such as those ErrorObserver builds from a
                    // Throwable, are turned into display text by ErrorMessageFormatter.
                    ResourceStatus.Failure failure = (ResourceStatus.Failure) resource.status;
                    ListUtils.showToast(mineFragment3.getContext(), ErrorMessageFormatter.format(requireContext, failure.code, failure.message));
                    return;
                } else {
                    return;
                }
        }
    }

    public ShareResultObserver(MineFragment mineFragment, int i) {
        this.mode = i;
        this.owner = mineFragment;
    }
}
