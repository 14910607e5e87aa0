package com.app.dream11.dream11

/**
 * How a FLIP_NAVIGATE event changes the React navigation stack; JS receives the raw value.
 */
enum class FlipNavigate(val rawValue: String) {
    NAVIGATE("navigate"),
    PUSH("push"),
    RESET("reset"),
    CLEAR_STACK("clearStack")
}
