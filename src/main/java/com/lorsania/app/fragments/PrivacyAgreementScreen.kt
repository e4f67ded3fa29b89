/*
 * Shows the privacy agreement text with a tappable link and two buttons. The description string is
 * parsed by RichTextParser into a spannable whose link listener opens the external web screen on
 * the privacy policy URL. Agree records consent through HomeRepository, pops this screen and
 * navigates to the main screen, while disagree finishes the activity. The view binding is held
 * only between onCreateView and onDestroyView.
 */
package com.lorsania.app.fragments

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.binding.PrivacyDialogBinding
import app.share.RichTextParser
import com.lorsania.app.R
import externalweb.ExternalWebFragmentArgs
import app.config.Urls
import app.share.RichTextParser.Companion.toSpannable
import viewmodel.HomeViewModel

/*
    隐私门
 */
class PrivacyAgreementScreen : Fragment() {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Non-null only from onCreateView to onDestroyView; every !! below relies on being called
     * inside that span.
     */
    private var binding: PrivacyDialogBinding? = null //配置页面视图

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val dispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // While this fragment is alive, back pops this screen; agree also goes on to the main screen.
        dispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.popBackStack()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PrivacyDialogBinding.bind(inflater.inflate(R.layout.dialog_privacy_agreement, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RichTextParser(requireContext().resources.getString(R.string.splash_privacy_desc)).apply {
            parse()
            // The tapped url is ignored, so every link opens Urls.PRIVACY_POLICY; launchSingleTop
            // keeps repeated taps from stacking copies of the web screen.
            listener = RichTextParser.Listener { url ->
                findNavController().navigate(
                    R.id.externalWebFragment,
                    ExternalWebFragmentArgs(null, Urls.PRIVACY_POLICY, true).toBundle(),
                    navOptions { launchSingleTop = true }
                )
            }
        }.also {
            binding!!.privacyDesc.apply {
                // Without LinkMovementMethod the clickable spans in the text would not receive
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = it.toSpannable(requireContext())
            }
        }
        binding!!.privacyAgree.setOnClickListener {
            // Agreed once: later starts go straight to the main screen.
            HomeViewModel.HomeRepository().agreePrivacy()
            // Popping before navigating keeps this screen from staying on the back stack beneath
            // the main screen.
            parentFragmentManager.popBackStack()
            findNavController().navigate(R.id.action_privacyAgreementScreen_to_mainScreen)
        }
        // Disagreeing closes the whole activity rather than only this screen.
        binding!!.privacyDisagree.setOnClickListener { requireActivity().finish() }
    }
}
