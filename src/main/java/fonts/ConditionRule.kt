package fonts

/** A rule of a conditional story: the field it reads, how it compares, the values it compares with. */
data class ConditionRule(val field: String, val operator: String, val values: List<String>) {
    /** The rule as it is evaluated: its operator in lower case, its values without surrounding blanks. */
    fun toCondition() = copy(operator = operator.lowercase(), values = values.map(String::trim))
}
