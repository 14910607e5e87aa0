package o

/** The analytics events' JSON array builder, under the name the cart's handlers use. */
typealias JsonArrayBuilder = fonts.JsonArrayBuilder
