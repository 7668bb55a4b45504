/*
 * Sorts Reporter objects by name using the collation rules of Locale.CHINA, so a sorted list
 * follows that locale's ordering rather than raw char values. compare casts both arguments to
 * Reporter, so any other element type throws ClassCastException.
 */
package com.netease.bugease.activity;

import com.netease.bugease.model.Reporter;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Comparator;
import java.util.Locale;

class CollatorComparator implements Comparator {
	
	final SearchActivity.ResultHandler resultHandler;

	CollatorComparator(SearchActivity.ResultHandler resultHandler){
		this.resultHandler = resultHandler;
	}
	
    @Override
    public int compare(Object first, Object second) {
        return compareNames((Reporter) first, (Reporter) second);
    }

    public int compareNames(Reporter first, Reporter second) {
        Collator cmp = Collator.getInstance(Locale.CHINA);
        return ((RuleBasedCollator) cmp).compare(first.name, second.name);
    }
}
