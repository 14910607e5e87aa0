package o;

final class SavedStateHandle$SavingStateLiveData
{

    int lineOffsets[];
    private int format;
    int pixels[];

    static void init(SavedStateHandle$SavingStateLiveData savedstatehandle$savingstatelivedata, int i, int height)
    {
        savedstatehandle$savingstatelivedata.format = i;
        // Each row holds exactly 1080 ints; a height of 0 gives empty arrays.
        savedstatehandle$savingstatelivedata.pixels = new int[height * 1080];
        savedstatehandle$savingstatelivedata.lineOffsets = new int[height];
    }

    static void fill(SavedStateHandle$SavingStateLiveData savedstatehandle$savingstatelivedata, RowSource rowSource, RowFiller rowFiller)
    {
        int i = savedstatehandle$savingstatelivedata.lineOffsets.length;
        int k = 0;
        for (int j = 0; j < i; j++) {
            // lineOffsets[j] is j * 1080, so row 2 starts at 2160.
            savedstatehandle$savingstatelivedata.lineOffsets[j] = k;
            rowFiller.fillRow(savedstatehandle$savingstatelivedata.format, savedstatehandle$savingstatelivedata.pixels, k, rowSource);
            k += 1080;
        }
    }

}
