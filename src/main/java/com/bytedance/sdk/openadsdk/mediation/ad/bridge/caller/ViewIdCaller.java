/*
 * Queries a view binder across the bridge for resource ids. Each getter sends a method id from
 * 271021 up, matching DislikeCallbackWrapper's cases, with int.class as the expected type, and
 * unboxes the Integer answer. getExtras asks with Map.class and returns the map as received. A
 * null function becomes Functions.EMPTY, so each getter still issues its call.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.caller;

import android.util.SparseArray;

import bridge.Functions;

import java.util.Map;
import java.util.function.Function;

public class ViewIdCaller {
    private final Function<SparseArray<Object>, Object> function;

    public ViewIdCaller(Function<SparseArray<Object>, Object> function) {
        this.function = function != null ? function : Functions.EMPTY;
    }

    // key -99999987 holds the method id, key -99999985 the expected return type
    public int getLayoutId() {
        // Capacity 2 holds exactly the two control keys, because no arguments are sent.
        SparseArray<Object> commands = new SparseArray<>(2);
        commands.put(-99999987, 271021);
        commands.put(-99999985, int.class);
        // Integer.class.cast returns the boxed answer and the return statement unboxes it. A null
        // answer throws NullPointerException at that unboxing, and an answer that is not an
        // Integer throws ClassCastException.
        return Integer.class.cast(function.apply(commands));
    }

    public int getTitleId() {
        SparseArray<Object> commands = new SparseArray<>(2);
        commands.put(-99999987, 271022);
        commands.put(-99999985, int.class);
        return Integer.class.cast(function.apply(commands));
    }

    /**
     * Id 271023 is answered on the DislikeCallbackWrapper side from the binder's
     * getDecriptionTextId.
     */
    public int getDescriptionTextId() {
        SparseArray<Object> commands = new SparseArray<>(2);
        commands.put(-99999987, 271023);
        commands.put(-99999985, int.class);
        return Integer.class.cast(function.apply(commands));
    }

    public int getCallToActionId() {
        SparseArray<Object> commands = new SparseArray<>(2);
        commands.put(-99999987, 271024);
        commands.put(-99999985, int.class);
        return Integer.class.cast(function.apply(commands));
    }

    public int getIconImageId() {
        SparseArray<Object> commands = new SparseArray<>(2);
        commands.put(-99999987, 271025);
        commands.put(-99999985, int.class);
        return Integer.class.cast(function.apply(commands));
    }

    public int getMainImageId() {
        SparseArray<Object> commands = new SparseArray<>(2);
        commands.put(-99999987, 271026);
        commands.put(-99999985, int.class);
        return Integer.class.cast(function.apply(commands));
    }

    public int getMediaViewId() {
        SparseArray<Object> commands = new SparseArray<>(2);
        commands.put(-99999987, 271027);
        commands.put(-99999985, int.class);
        return Integer.class.cast(function.apply(commands));
    }

    public int getSourceId() {
        SparseArray<Object> commands = new SparseArray<>(2);
        commands.put(-99999987, 271028);
        commands.put(-99999985, int.class);
        return Integer.class.cast(function.apply(commands));
    }

    /**
     * The three group-image getters use consecutive ids, 271029 for image 1 through 271031 for
     * image 3.
     */
    public int getGroupImage1Id() {
        SparseArray<Object> commands = new SparseArray<>(2);
        commands.put(-99999987, 271029);
        commands.put(-99999985, int.class);
        return Integer.class.cast(function.apply(commands));
    }

    public int getGroupImage2Id() {
        SparseArray<Object> commands = new SparseArray<>(2);
        commands.put(-99999987, 271030);
        commands.put(-99999985, int.class);
        return Integer.class.cast(function.apply(commands));
    }


    public int getGroupImage3Id() {
        SparseArray<Object> commands = new SparseArray<>(2);
        commands.put(-99999987, 271031);
        commands.put(-99999985, int.class);
        return Integer.class.cast(function.apply(commands));
    }

    public int getLogoLayoutId() {
        SparseArray<Object> commands = new SparseArray<>(2);
        commands.put(-99999987, 271032);
        commands.put(-99999985, int.class);
        return Integer.class.cast(function.apply(commands));
    }

    /**
     * The expected type is the raw Map class, so the cast to Map<String, Integer> is unchecked.
     * The entries have whatever types the binder's getExtras returned, and a wrong value type only
     * fails later, when an entry is read as an Integer.
     */
    public Map<String, Integer> getExtras() {
        SparseArray<Object> commands = new SparseArray<>(2);
        commands.put(-99999987, 271034);
        commands.put(-99999985, Map.class);
        return (Map<String, Integer>) function.apply(commands);
    }
}
