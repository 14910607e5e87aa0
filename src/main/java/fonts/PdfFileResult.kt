package fonts

import java.io.File

/** A PDF on this device for the viewer to render; file is null when no finished download holds it. */
class PdfFileResult(val file: File?)
