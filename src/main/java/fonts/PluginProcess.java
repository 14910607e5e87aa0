/*
 * Supplies the name of the auth provider's process, through static access only.
 */
package fonts;

public final class PluginProcess {

    public static final PluginProcess INSTANCE = new PluginProcess();

    /**
     * Name of the provider process.
     */
    public static String processName() {
        // The leading colon is Android's form for a process name private to the app.
        return ":PluggerAuthProviderProcess";
    }

    private PluginProcess(){

    }
}
