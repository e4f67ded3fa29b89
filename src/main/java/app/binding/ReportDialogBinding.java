/*
 * Holds the views of a report dialog rooted in a ConstraintLayout: a close icon, a character
 * counter, an edit field, a submit label, a checkbox and a screenshot image. bind looks up eight
 * IDs in a fixed order and keeps six of them. report_input and title must exist but end up in no
 * field. The first missing ID stops the lookups and is reported by its resource name in a
 * NullPointerException. The root is cast only after every lookup has passed.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ReportDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView reportClose;

    public final TextView reportErrorEditCount;

    public final AppCompatEditText reportErrorEditInput;

    public final TextView submit;

    public final CheckBox webReportErrorCb;

    public final ImageView webReportScreenshot;

    /**
     * Six children follow the root. The two ImageViews share a type, as do the two TextViews, so
     * swapping arguments would compile but bind the wrong view.
     */
    public ReportDialogBinding(ConstraintLayout rootView, ImageView reportClose,
                               TextView reportErrorEditCount,
                               AppCompatEditText reportErrorEditInput, TextView submit,
                               CheckBox webReportErrorCb, ImageView webReportScreenshot) {
        this.rootView = rootView;
        this.reportClose = reportClose;
        this.reportErrorEditCount = reportErrorEditCount;
        this.reportErrorEditInput = reportErrorEditInput;
        this.submit = submit;
        this.webReportErrorCb = webReportErrorCb;
        this.webReportScreenshot = webReportScreenshot;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ReportDialogBinding bind(View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.report_close;
            ImageView reportClose = ViewBindings.findChildViewById(rootView, id);
            if (reportClose == null) {
                break missingId;
            }

            id = R.id.report_error_edit_count;
            TextView reportErrorEditCount = ViewBindings.findChildViewById(rootView, id);
            if (reportErrorEditCount == null) {
                break missingId;
            }

            id = R.id.report_error_edit_input;
            AppCompatEditText reportErrorEditInput = ViewBindings.findChildViewById(rootView, id);
            if (reportErrorEditInput == null) {
                break missingId;
            }

            id = R.id.report_input;
            // This view is only required to be present; reportInput is not stored.
            ConstraintLayout reportInput = ViewBindings.findChildViewById(rootView, id);
            if (reportInput == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.title;
            // The same holds for title: if it is absent, bind fails, but the view is not kept.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Lookups run in alphabetical ID order. If both web_report views are missing, for
            // example, the error names web_report_error_cb.
            id = R.id.web_report_error_cb;
            CheckBox webReportErrorCb = ViewBindings.findChildViewById(rootView, id);
            if (webReportErrorCb == null) {
                break missingId;
            }

            id = R.id.web_report_screenshot;
            ImageView webReportScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (webReportScreenshot == null) {
                break missingId;
            }

            return new ReportDialogBinding((ConstraintLayout) rootView, reportClose, reportErrorEditCount,
                    reportErrorEditInput, submit, webReportErrorCb, webReportScreenshot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
