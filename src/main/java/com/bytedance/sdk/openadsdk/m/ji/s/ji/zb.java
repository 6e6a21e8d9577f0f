/*
 * Reports to one bridge function either a failure, a code and message under call id 153101, or a
 * list of fc items at key 0 under id 153102, each time in a newly built SparseArray.
 */
package com.bytedance.sdk.openadsdk.m.ji.s.ji;

import util.CallHeaders;

import android.util.SparseArray;

import com.bytedance.sdk.component.adexpress.dynamic.interact.a_2;
import com.bytedance.sdk.openadsdk.v.gi.s.fc;

import common.FallbackHandlers;

import java.util.List;
import java.util.function.Function;

public class zb {

  private final Function<SparseArray<Object>, Object> function;

  public zb(Function<SparseArray<Object>, Object> function) {
    this.function = function != null ? function : FallbackHandlers.FALLBACK_FUNCTION;
  }

  public void ji(int code, String message) {
    SparseArray<Object> map = new SparseArray<>(4);
    a_2.q(code, map, 0,
        1, message);
    CallHeaders.putCallInfo(153101, map,
        -99999987, -99999985, Void.class);
    function.apply(map);
  }

  public void ji(List<fc> list) {
    SparseArray<Object> map = new SparseArray<>(3);
    map.put(0, list);
    CallHeaders.putCallInfo(153102, map,
        -99999987, -99999985, Void.class);
    // The function's return value is dropped; these methods only notify.
    function.apply(map);
  }
}
