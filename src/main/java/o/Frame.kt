package o

/** The cart the app answers after a product was added to it. */
typealias Frame = com.fentavio.storyly.storylypresenter.cart.sheet.StoryCart
