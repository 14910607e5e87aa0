/*
 * A callback that passes each text it receives to the owner's showMessage.
 */
package com.fentavio.storyly.data.managers.processing

import fonts.DataManager

class MessageForwarder(val owner: DataManager) : (String) -> Unit {
    override fun invoke(text: String) {
        owner.showMessage(text)
    }
}
