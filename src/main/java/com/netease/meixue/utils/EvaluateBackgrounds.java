/*
 * Maps evaluation type names to background drawables by their position in the list given to init:
 * the first name gets the first drawable, and so on. The last of the eight drawables doubles as
 * the fallback for positions past the end, unknown or null names, and any lookup before init. Only
 * the first init call builds the mapping, and reset clears it so the next init can rebuild it.
 */
package com.netease.meixue.utils;

import com.netease.meixue.R;
import com.netease.meixue.data.model.IdNamePair;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EvaluateBackgrounds {
  private static final List<Integer> evaluateBackgrounds = com.google.common.collect.Lists.newArrayList(new Integer[]{
      R.drawable.evaluate_background_0,
      R.drawable.evaluate_background_1,
      R.drawable.evaluate_background_2,
      R.drawable.evaluate_background_3,
      R.drawable.evaluate_background_4,
      R.drawable.evaluate_background_5,
      R.drawable.evaluate_background_6,
      R.drawable.evaluate_background_7
  });
  private static BackgroundMapper mapper;

  public static void init(List<IdNamePair> types) {
    // Later calls with a different list are ignored until reset() runs.
    if (mapper == null) {
      mapper = new BackgroundMapper(types);
    }
  }

  public static void reset() {
    mapper = null;
  }

  public static int getBackgroundRes(String type) {
    if (mapper == null) {
      return evaluateBackgrounds.get(evaluateBackgrounds.size() - 1);
    }
    return mapper.findResId(type);
  }

  private static class BackgroundMapper {
    private Map<String, Integer> nameToResId = com.google.common.collect.Maps.newHashMap();

    BackgroundMapper(List<IdNamePair> types) {
      // Null entries are skipped but still use up their position. With ten types, positions 8 and
      // 9 both clamp to index 7, the last drawable. A repeated name keeps the drawable of its
      // later position.
      for (int i = 0; i < types.size(); i++) {
        IdNamePair pair = types.get(i);
        if (pair == null || pair.name == null) {
          continue;
        }
        int resIndex = (i >= evaluateBackgrounds.size()) ? evaluateBackgrounds.size() - 1 : i;
        nameToResId.put(pair.name, evaluateBackgrounds.get(resIndex));
      }
    }

    int findResId(String type) {
      // Scans the keys for an exact, case-sensitive match and returns the last drawable when none
      // is found or type is null.
      if (nameToResId != null && type != null) {
        Iterator<String> iterator = nameToResId.keySet().iterator();
        while (iterator.hasNext()) {
          String name = iterator.next();
          if (type.equals(name)) {
            return nameToResId.get(name);
          }
        }
      }
      return evaluateBackgrounds.get(evaluateBackgrounds.size() - 1);
    }
  }
}
