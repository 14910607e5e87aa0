package o

import java.text.NumberFormat
import java.util.Locale

/** Writes a leaderboard rank for the chat window's rank rows (`UserGlRankVm`): its digits grouped, as 1,234. */
object RankFormatter {
    fun format(rank: Int): String = NumberFormat.getIntegerInstance(Locale.ENGLISH).format(rank)
}
