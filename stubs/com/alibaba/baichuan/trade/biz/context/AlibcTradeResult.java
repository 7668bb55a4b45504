/*
 * Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): a plain stand-in
 * for a shopping service that cannot be reached from here. Initialisation reports a failure,
 * so the app opens shop links the ordinary way; a trade page never succeeds.
 */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
