package o

// The names the chat window's files (presenters, input bar) give the tree's types.
typealias UrlPreview = LinkPreview
typealias EditTextKeyListener = KeyboardBackListener
