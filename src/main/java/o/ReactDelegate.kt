package o

/** What the application context hands React's bridge through com.app.dream11.react.ReactDelegateFactory; no file reads a member of it. */
interface ReactDelegate
