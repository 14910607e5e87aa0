/*
 * Supplies a new AutomaticContestHelper on each invoke, so no instance is shared.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.helpers.AutomaticContestHelper

class AutomaticContestHelperProvider : Function0<AutomaticContestHelper> {
    override fun invoke(): AutomaticContestHelper = AutomaticContestHelper()

}
