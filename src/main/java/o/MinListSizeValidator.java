package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MinListSizeValidator extends TrustedWebActivityServiceConnectionPool<List<? extends Object>> {
    private final List channelNameList;
    private int capacity;
    private String errorMsg;

    /**
     * Needs a non-null list holding at least capacity items. Size 3 with capacity 3 passes, but
     * size 2 fails.
     */
    @Override
    public boolean isValid(){
        boolean isInvalidResponse = false;
        if (this.channelNameList == null || this.channelNameList.size()<capacity) {
            isInvalidResponse=true;
        } else { isInvalidResponse = false;}
        if(isInvalidResponse) ValidationErrors.report();
        return !isInvalidResponse;
    }

    public MinListSizeValidator(List<? extends Object> channelNameList, int capacity, String errorMsg){
        super(errorMsg);
        if(errorMsg==null) Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.channelNameList = channelNameList;
        this.capacity = capacity;
        this.errorMsg = errorMsg;
    }
}
