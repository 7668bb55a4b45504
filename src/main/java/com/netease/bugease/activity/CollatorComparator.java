package com.netease.bugease.activity;

import com.netease.bugease.model.Reporter;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders reporters by name with the Chinese-locale collator. The handler field plays no part in
 * the comparison.
 */
class CollatorComparator implements Comparator {
	
	final SearchActivity.ResultHandler resultHandler;

	CollatorComparator(SearchActivity.ResultHandler resultHandler){
		this.resultHandler = resultHandler;
	}
	
    @Override
    public int compare(Object arg0, Object arg1) {
        return compareNames((Reporter) arg0, (Reporter) arg1);
    }

    public int compareNames(Reporter arg0, Reporter arg1) {
        // A collator is fetched on every comparison. The cast requires the instance to be a
        // RuleBasedCollator, or a ClassCastException is thrown.
        Collator cmp = Collator.getInstance(Locale.CHINA);
        return ((RuleBasedCollator) cmp).compare(arg0.name, arg1.name);
    }
}
