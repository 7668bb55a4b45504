/*
 * View contract that receives one page of plain string names.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.Pagination;

public interface NameListView extends BaseView {
    void showNames(Pagination<String> names);
}
