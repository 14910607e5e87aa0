package o

/** One option of a dialog o.TimerViewModel builds, written from it: its title, description, action, CTA text and colour. */
class DialogOption(
    val title: String,
    val description: String,
    val action: () -> Unit,
    val ctaText: Int,
    val ctaColor: Int
)
