/*
 * Wraps a ConstraintLayout root that holds a join_prime label. bind requires two children,
 * join_prime and then support_desc, but only join_prime is stored. The second lookup only makes
 * bind fail when support_desc is absent. The first missing child is named by its resource name in
 * a NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsania.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class JoinPrimeBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatTextView joinPrime;

    public JoinPrimeBinding2(ConstraintLayout rootView, AppCompatTextView joinPrime) {
        this.rootView = rootView;
        this.joinPrime = joinPrime;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static JoinPrimeBinding2 bind(View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.join_prime;
            AppCompatTextView joinPrime = ViewBindings.findChildViewById(rootView, id);
            if (joinPrime == null) {
                break missingId;
            }

            // supportDesc goes out of scope after this check and is never passed to the
            // constructor, so no field gives access to it.
            id = R.id.support_desc;
            AppCompatTextView supportDesc = ViewBindings.findChildViewById(rootView, id);
            if (supportDesc == null) {
                break missingId;
            }

            return new JoinPrimeBinding2((ConstraintLayout) rootView, joinPrime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
