package o

/** The cart of a story as the cart sheet shows it: its title and subtitle. */
data class CartItem(val title: String?, val subtitle: String?)
