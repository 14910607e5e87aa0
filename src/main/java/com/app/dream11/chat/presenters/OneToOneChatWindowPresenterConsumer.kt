/*
 * Adapts a Kotlin function to an RxJava Consumer, so each accepted item is forwarded to it
 * unchanged.
 */
package com.app.dream11.chat.presenters

import io.reactivex.functions.Consumer

internal class OneToOneChatWindowPresenterConsumer(private val function: (Any) -> Unit) :
  Consumer<Any> {

  override fun accept(any: Any) {
    function.invoke(any)
  }
}
