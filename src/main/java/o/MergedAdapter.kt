package o

/** The merging adapter o.BindingRecyclerViewListAdapter extends: the tree's shared.MergeAdapter. */
typealias MergedAdapter = shared.MergeAdapter
