package o

import fonts.EventProperty

/** The admin flag of the chat window's report event (fonts.MessageReportedEvent), written from its call. */
class MotionTypeCompanion(isAdmin: Boolean) : EventProperty("isAdmin", isAdmin) {
    // o.ConfirmationPopupEvent and o.GroupExitBlockConfirmedEvent read it as value().
    fun value() = value

    // o.MotionKey, o.MotionKeyAttributes and o.MotionKeyCycle read it as get().
    fun get() = value
}
