/*
 * Holds a flat set of package-private state: index and count values, Releasable handles, byte
 * arrays, Vectors and state objects, exposed through getters. No setters exist in this class, so
 * values are written directly by code in package o. releaseAll is the only method that changes
 * them: it clears the collection fields, resets descriptor and releases seven of the handles,
 * leaving the rest untouched.
 */
package o;

import java.util.Vector;

public class AndroidViewModel {
   /**
    * Index and count fields and shortValue start at -1, while startCount and descriptor start at
    * 0.
    */
   int pendingIndex = -1;
   boolean isBound = false;
   boolean hasDefault = false;
   int startCount = 0;
   short shortValue = -1;
   int extraIndex = -1;
   int resizedIndex = -1;
   int channelIndex = -1;
   int count = -1;
   /**
    * releaseAll releases and clears every handle here except septenary and octonary, which keep
    * their values.
    */
   Releasable primary = null;
   Releasable secondary = null;
   Releasable tertiary = null;
   Releasable quaternary = null;
   Releasable quinary = null;
   Releasable senary = null;
   Releasable ackBuffer = null;
   Releasable septenary = null;
   Releasable octonary = null;
   /**
    * releaseAll nulls only proxyData and transactData. localData, navigationData, rawData,
    * stubData, extraBytes and resultBytes survive it.
    */
   byte[] localData = null;
   byte[] navigationData = null;
   byte[] proxyData = null;
   byte[] transactData = null;
   byte[] rawData = null;
   byte[] stubData = null;
   boolean invoked = false;
   boolean webViewFlag = false;
   boolean initSettingsFlag = false;
   boolean typedFlag = false;
   WakefulBroadcastReceiver receiver = null;
   boolean valuesFlag = false;
   /**
    * releaseAll clears all five Vectors and both int arrays.
    */
   Vector entries = null;
   Vector items = null;
   Vector sortedIndexes = null;
   int[] indexArray = null;
   Vector postedItems = null;
   Vector relationItems = null;
   int[] interfaceIndexes = null;
   int logoutState = -1;
   StateInfo xdkState = null;
   StateInfo finalState = null;
   ActionBarDrawerToggle$SetIndicatorInfo indicatorInfo = null;
   int descriptor = 0;
   byte[] extraBytes = null;
   byte[] resultBytes = null;

   // Releases the given resource if present; always returns null so the caller can clear its reference.
   private static Releasable releaseUnsafe(Releasable resource) {
      if (resource != null) {
         resource.release();
      }

      return null;
   }

   public Releasable getSecondary() {
      return this.secondary;
   }

   public Vector getSortedIndexes() {
      return this.sortedIndexes;
   }

   public int getPendingIndex() {
      return this.pendingIndex;
   }

   public int getLogoutState() {
      return this.logoutState;
   }

   /**
    * Getters return the stored arrays and Vectors themselves, so changes made by a caller affect
    * this state.
    */
   public int[] getIndexArray() {
      return this.indexArray;
   }

   /**
    * Returns the constant 0, not shortValue; getShortValue returns the stored value.
    */
   public short getShortDefault() {
      return 0;
   }

   public Releasable getAckBuffer() {
      return this.ackBuffer;
   }

   public byte[] getStubData() {
      return this.stubData;
   }

   public int[] getInterfaceIndexes() {
      return this.interfaceIndexes;
   }

   public boolean isWebViewFlag() {
      return this.webViewFlag;
   }

   public boolean isValuesFlag() {
      return this.valuesFlag;
   }

   public boolean isInitSettingsFlag() {
      return this.initSettingsFlag;
   }

   public int getStartCount() {
      return this.startCount;
   }

   /**
    * Drops array and Vector references without further work, then releases each handle through
    * releaseUnsafe, whose null result clears the field in the same assignment. A second call does
    * no harm, because cleared handles are null and get skipped.
    */
   void releaseAll() {
      this.proxyData = null;
      this.transactData = null;
      this.entries = null;
      this.items = null;
      this.sortedIndexes = null;
      this.indexArray = null;
      this.postedItems = null;
      this.relationItems = null;
      this.interfaceIndexes = null;
      this.descriptor = 0;
      this.primary = releaseUnsafe(this.primary);
      this.secondary = releaseUnsafe(this.secondary);
      this.tertiary = releaseUnsafe(this.tertiary);
      this.quaternary = releaseUnsafe(this.quaternary);
      this.quinary = releaseUnsafe(this.quinary);
      this.senary = releaseUnsafe(this.senary);
      this.ackBuffer = releaseUnsafe(this.ackBuffer);
   }

   public StateInfo getFinalState() {
      return this.finalState;
   }

   public boolean isTypedFlag() {
      return this.typedFlag;
   }

   public byte[] getLocalData() {
      return this.localData;
   }

   public Vector getItems() {
      return this.items;
   }

   public Vector getEntries() {
      return this.entries;
   }

   /**
    * Returns extraIndex, which stays -1 until it is set.
    */
   public int getStartIndex() {
      return this.extraIndex;
   }

   public byte[] getRawData() {
      return this.rawData;
   }

   /**
    * Returns resizedIndex, which starts at -1.
    */
   public int getEndIndex() {
      return this.resizedIndex;
   }

   /**
    * Returns channelIndex, which starts at -1.
    */
   public int getVisibleCount() {
      return this.channelIndex;
   }

   public int getDescriptor() {
      return this.descriptor;
   }

   public int getCount() {
      return this.count;
   }

   public byte[] getNavigationData() {
      return navigationData;
   }

   public Vector getRelationItems() {
      return this.relationItems;
   }

   public short getShortValue() {
      return this.shortValue;
   }

   public Releasable getOctonary() {
      return this.octonary;
   }

   public byte[] getExtraBytes() {
      return this.extraBytes;
   }

   public Releasable getSenary() {
      return this.senary;
   }

   public StateInfo getXdkState() {
      return this.xdkState;
   }

   public Vector getPostedItems() {
      return this.postedItems;
   }

   public byte[] getResultBytes() {
      return this.resultBytes;
   }

   public byte[] getProxyData() {
      return this.proxyData;
   }

   public byte[] getTransactData() {
      return this.transactData;
   }

   public Releasable getSeptenary() {
      return this.septenary;
   }

   public boolean isInvoked() {
      return this.invoked;
   }

   public ActionBarDrawerToggle$SetIndicatorInfo getIndicatorInfo() {
      return this.indicatorInfo;
   }

   public boolean isBound() {
      return this.isBound;
   }

   public Releasable getPrimary() {
      return this.primary;
   }

   public WakefulBroadcastReceiver getReceiver() {
      return this.receiver;
   }

   public boolean hasDefault() {
      return this.hasDefault;
   }
}
