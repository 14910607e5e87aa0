/*
 * Converts every rule in a condition map and stores the converted map in the shared reference.
 */
package com.fentavio.storyly.data.managers.conditional

import fonts.ConditionRule
import kotlin.jvm.internal.Ref

class ConditionMapConverter(
    val resultRef: Ref.ObjectRef<Map<String, ConditionRule>>,
) : (Map<String, ConditionRule>) -> Unit {
    override fun invoke(conditionMap: Map<String, ConditionRule>) {
        // Keys are kept as they are, and any earlier map held by the reference is replaced.
        resultRef.element = conditionMap.mapValues { it.value.toCondition() }.toMap()
    }
}
