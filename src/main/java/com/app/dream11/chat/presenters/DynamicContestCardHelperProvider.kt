/*
 * Supplies a new DynamicContestCardHelper on each invoke, so no instance is shared.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.helpers.DynamicContestCardHelper

class DynamicContestCardHelperProvider : Function0<DynamicContestCardHelper> {
    override fun invoke(): DynamicContestCardHelper = DynamicContestCardHelper()

}
