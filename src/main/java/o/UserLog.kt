/*
 * Keeps an on-device user log in which each entry is encrypted by the data provider's device and
 * appended as one line to log.txt in a folder under the app's files directory. Every entry point
 * first checks enabled, which is read once from preferences when the object initializes. logSimple
 * only buffers tag and time pairs in memory, and storeUserLogs writes them out through log along
 * with one device-details entry. buildShareIntent hands the file to other apps,
 * createNetworkInterceptor feeds OkHttp lines into log, and decryptUserLog turns an encrypted file
 * back into text.
 */
package o

import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import com.app.dream11.dream11.DreamApplication
import com.app.dream11Pro.R
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.IAppDataProvider
import fonts.AsyncRunner.runInBackground
import okhttp3.logging.HttpLoggingInterceptor
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter

/**
 * Writes encrypted user log lines to Dream11UserLog/log.txt
 */
object UserLog {

    @JvmStatic
    val dataProvider: IAppDataProvider by lazy { DataHolderFactory.getInstance().provider }
    private val logs: ArrayList<android.util.Pair<String, String>> by lazy {ArrayList<android.util.Pair<String, String>>()}
    /**
     * False when any link in the provider, device, config or prefs chain is null or the preference
     * is unset; nothing shown changes it afterwards.
     */
    private var enabled : Boolean = dataProvider?.device?.config?.prefs?.getBoolean("is_user_logging_enabled_db",false)?:false
    private val context = DreamApplication.getInstance().applicationContext

    @JvmStatic
    fun getContext() = context

    @JvmStatic
    fun log(tag : String , time: String = System.currentTimeMillis().toString()) {

        if (!enabled)
            return

        runInBackground {
              try {
                  val logs = "D11UserLogs::$tag,$time"
                  val encrypted = dataProvider.device.encrypt(logs)
                  val path = File(context.filesDir, "Dream11UserLog")
                  if (!path.exists()) {
                      path.mkdirs()
                  }
                  val folderPath =
                    context.filesDir.absolutePath + "/" + "Dream11UserLog"
                  val file = File(folderPath, "log.txt")
                  if (!file.exists()) {
                      file.createNewFile()
                  }
                  // The writer opens in append mode, so entries build up across calls and
                  // sessions; any failure here is only printed.
                  BufferedWriter(FileWriter(file, true)).use { writer ->
                      writer.append(encrypted)
                      writer.newLine()
                  }

              } catch (ex: Exception) {
                  ex.printStackTrace()
              }
        }
    }

    @JvmStatic
    fun logSimple(tag: String ){

        if(!enabled)
            return

        // Pairs stay in memory and reach the file only through storeUserLogs.
        var pair = android.util.Pair(tag , System.currentTimeMillis().toString())
        logs.add(pair)
    }

    fun storeUserLogs(){

        if (!enabled)
           return

        // The buffer is not cleared here, so each call writes every buffered pair again. Each
        // entry carries the buffered time inside its tag and the write time after the comma that
        // log adds.
        val iterator = logs.iterator()
        while (iterator.hasNext()){
            val log = iterator.next()
            val tag = log.first
            val time = log.second
            log("DreamApplication::storeUserLogs::${tag}second::$time")
        }

        /**
         *  log device info
         */

        val deviceInfo = DeviceInfoProvider.getDeviceInfo(context)
        val appVersion = deviceInfo.getAppVersionName()
        val deviceVersion = deviceInfo.getDeviceVersion()
        val os = deviceInfo.signupData
        val isRooted = deviceInfo.getRootStatus()
        val carrierName = deviceInfo.getCarrierName()
        val manufacturer = deviceInfo.getManufacturer()
        val model = deviceInfo.getModel()
        val operatorName = deviceInfo.getOperatorName()
        val dataSaverMode = deviceInfo.getDataSaverMode()
        val powerSaveMode = deviceInfo.isPowerSaveMode()
        // Index 0 of getNetworkSpeeds is taken as download and index 1 as upload;
        // getWifiSpeedAndLevel gives speed and then level.
        val downSpeed = deviceInfo.getNetworkSpeeds()[0]
        val upSpeed= deviceInfo.getNetworkSpeeds()[1]
        val networkSpeedWifi = deviceInfo.getWifiSpeedAndLevel()[0]
        val level = deviceInfo.getWifiSpeedAndLevel()[1]
        val isConnectedWifi = deviceInfo.isConnectedWifi()
        log("DreamApplication::DeviceDetails::AppVersionName::${appVersion}" +
                "DeviceVersion::${deviceVersion}OS::${os}IsRooted::${isRooted}" +
                "carrierName::${carrierName}manufacturer::${manufacturer}model::${model}" +
                "operatorName::${operatorName}DataSaverMode::${dataSaverMode}PowerSaveMode::${powerSaveMode}" +
                "::Downspeed::${downSpeed}UpSpeed::${upSpeed}NetworkSpeedWifi::${networkSpeedWifi}" +
                "level::${level}isConnectedWifi::${isConnectedWifi}")
    }

    /**
     * Creates a share intent for Dream11UserLog/log.txt
     */
    @JvmStatic
    fun buildShareIntent(): Intent? {
        try {

            // A disabled log and a missing file both return null with the same toast message.
            if (!enabled) {
                Toast.makeText(context, R.string.msg_enable_user_logging, Toast.LENGTH_SHORT).show()
                return null
            }

            val folderPath = context.filesDir.absolutePath + "/" + "Dream11UserLog"
            val file = File(folderPath, "log.txt")

            if (!file.exists()) {
                Toast.makeText(context, R.string.msg_enable_user_logging, Toast.LENGTH_SHORT).show()
                return null
            }

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            // getUriForFile needs the authority to match a FileProvider the app declares. The
            // read-URI grant lets the chosen app open the file.
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    context,
                    "com.app.dream11Pro.provider",
                    file
                )
            )
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return Intent.createChooser(shareIntent, null)

        } catch (ex: Exception) {
             // Any failure, such as the provider rejecting the file, returns null with the share
             // error toast.
             ex.printStackTrace()
             Toast.makeText(context , R.string.share_output_err_message , Toast.LENGTH_SHORT).show()
             return null
        }
    }

    @JvmStatic
    fun createNetworkInterceptor(source : String): HttpLoggingInterceptor {
        // Each line OkHttp emits becomes its own encrypted entry. BODY level includes headers and
        // bodies, and nothing is written while logging is disabled.
        val interceptor = HttpLoggingInterceptor{
            log("Network::$source::okhttp::$it")
        }
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }


} // end of UserLog

/**
 * decryptUserLog method to decrypt user logs and store decrypted logs to Dream11UserDecryptedLog/DecryptedLog.txt
 */
fun decryptUserLog(encryptedFile: File?) {

    // Decrypted text is appended to DecryptedLog.txt in a separate folder under the files
    // directory, so repeated runs accumulate. A null or unreadable input file ends in the catch
    // below.
    try {

        // create folder for decrypted log
        var file = File(UserLog.getContext().filesDir, "Dream11UserDecryptedLog")
        if (!file.exists()) {
            file.mkdirs()
        }

        val folderPath =
          UserLog.getContext().filesDir.absolutePath + "/" + "Dream11UserDecryptedLog"
        file = File(folderPath, "DecryptedLog.txt")

        if (!file.exists()) {
            file.createNewFile()
        }

        BufferedReader(FileReader(encryptedFile)).use { reader ->
            BufferedWriter(FileWriter(file, true)).use { writer ->
                val builder = StringBuilder("")
                // Lines are joined without separators until a blank line decrypts the buffer and
                // resets it, so text after the last blank line is never decrypted. Whitespace from
                // a blank line is appended after the reset and starts the next entry.
                reader.forEachLine {
                    // a blank line ends one encrypted entry
                    if (it.isBlank()) {
                        val dec = UserLog.dataProvider.device.decrypt(builder.toString())
                        writer.append(dec)
                        writer.newLine()
                        builder.setLength(0)
                    }
                    builder.append(it)
                }
            }
        }

    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
