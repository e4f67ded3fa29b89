/*
 * Shows a bottom dialog with fixed back, refresh, forward, report and close buttons above a
 * horizontal list of extra menu entries taken from the activity-scoped AttachmentViewModel. The
 * four action buttons report a WebMenuAction to onActionCallback. A tap on a list entry passes its
 * Bundle through MenuCallbackHandler to onBundleCallback. The owner assigns both callbacks, and
 * while one is null its taps do nothing. The binding is created in onCreateView, and the window is
 * shaped in onStart.
 */
package externalweb

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.WebMenuDialogBinding
import com.lorsania.app.R
import imageloader.ImageLoader

internal class ExternalWebMenuFragment : DialogFragment() {

    /**
     * Built on first access. The wrapped handler reads onBundleCallback at tap time, so assigning
     * the callback after the adapter exists still takes effect.
     */
    val adapter by lazy { MenuAdapter(MenuCallbackHandler(this)) }

    var onBundleCallback: ((Bundle) -> Unit)? = null
    var onActionCallback: ((WebMenuAction) -> Unit)? = null

    /**
     * Assigned in onCreateView; onViewCreated runs afterwards and relies on it being set.
     */
    lateinit var mBinding: WebMenuDialogBinding
    /**
     * Scoped to the hosting activity, so this dialog sees the same instance as the activity's
     * other fragments.
     */
    private val viewModel: AttachmentViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = WebMenuDialogBinding.bind(
            inflater.inflate(
                R.layout.external_web_menu_dialog,
                container,
                false
            )
        )
        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart. It is stretched to full width, sized to its
        // content's height, pinned to the bottom and given a transparent background.
        dialog?.window?.also { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.back.setOnClickListener { onActionCallback?.invoke(WebMenuAction.BACK) }
        mBinding.refresh.setOnClickListener { onActionCallback?.invoke(WebMenuAction.REFRESH) }
        mBinding.forward.setOnClickListener { onActionCallback?.invoke(WebMenuAction.FORWARD) }
        mBinding.report.setOnClickListener { onActionCallback?.invoke(WebMenuAction.REPORT) }
        // Close only dismisses the dialog and reports no WebMenuAction.
        mBinding.close.setOnClickListener { dismiss() }
        mBinding.externalMenuList.adapter = adapter
        mBinding.externalMenuList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // Both observers are bound to this fragment's lifecycle as owner.
        viewModel.bundles.observe(this, BundlesObserver(this))
        viewModel.message.observe(this, MessageObserver(this))
    }

    class MenuAdapter(private val onClick: (Bundle) -> Unit) :
        RecyclerView.Adapter<MenuViewHolder>() {

        /**
         * Nothing here notifies the adapter, so code that changes this list must call the notify
         * methods itself.
         */
        val items = mutableListOf<Bundle>()

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            val item = items[position]
            // The holder stores the bound bundle because its click listener is set once in init,
            // and holders are reused for other positions.
            holder.item = item
            // Each entry bundle supplies its icon under "icon" and its label under "title".
            ImageLoader.with(holder.icon).load(item.getString("icon")).into(holder.icon)
            holder.title.text = item.getString("title")
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder =
            MenuViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.external_web_menu_item,
                    parent,
                    false
                ), onClick
            )

        override fun getItemCount(): Int = items.size

    }

    class MenuViewHolder(view: View, val onClick: (Bundle) -> Unit) :
        RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById<ImageView>(R.id.icon)!!
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
        var item: Bundle? = null

        init {
            // Before the first bind, item is null and a tap is ignored.
            view.setOnClickListener { item?.let { onClick(it) } }
        }

    }
}
