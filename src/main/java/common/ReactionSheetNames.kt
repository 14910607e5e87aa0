package common

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.dream11.chat.reaction.ChatReactionListingFragment
import com.app.dream11.model.FlowState
import com.app.dream11Pro.R
import com.google.android.material.tabs.TabLayout

// The names the reactions sheet (ChatReactionViewAllBottomSheet) gives the tree's types.
typealias PresenterProvider = o.PresenterFactory

/** The reactions sheet's pages: a user list (ChatReactionListingFragment) for each flow state, at its position. */
class ReactionPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val flowStates = ArrayList<FlowState>()

    fun addFlowState(flowState: FlowState, position: Int) {
        flowStates.add(position, flowState)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = flowStates.size

    override fun getItem(position: Int): Fragment =
        ChatReactionListingFragment().apply { setFlowState(flowStates[position]) }
}

/** Adds a reactions sheet's tab: the reaction's icon and count, tagged with its key. */
object ReactionTabHelper {
    fun addTab(tabLayout: TabLayout, index: Int, key: String, countText: String, drawable: Int) {
        val view = LayoutInflater.from(tabLayout.context).inflate(R.layout.layout_reaction_tab, tabLayout, false)
        view.findViewById<ImageView>(R.id.ivTabIcon).setImageResource(drawable)
        view.findViewById<TextView>(R.id.tvTabCountValue).text = countText
        tabLayout.addTab(tabLayout.newTab().setCustomView(view).setTag(key), index, false)
    }
}
