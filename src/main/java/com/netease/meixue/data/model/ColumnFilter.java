/*
 * Holds the column name and code pairs under a node plus the code of the selected column.
 * setColumns cleans its input before storing it. Equality compares both the column list and the
 * selection, while the hash uses only the columns; this stays consistent because equal objects
 * have equal columns.
 */
package com.netease.meixue.data.model;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * ColumnFilter
 *
 * columns是当前节点下所有列名和code对
 * selectColumn为当前选择的列code
 */
public class ColumnFilter {

    // 当前所有列名
    private List<IdNamePair> columns;

    // 当前选中
    private String selectColumn;

    public List<IdNamePair> getColumns() {
        return columns;
    }

    /**
     * 去除无效以及重复
     */
    public void setColumns(List<IdNamePair> columns) {
        // Requires a non-null list. Skips null entries and entries with a null name, and keeps
        // only the first pair for each name; e.g. pairs named x, x, a null entry and one with a
        // null name store just the first x. The stored list is new, not the caller's.
        final List<IdNamePair> idNamePairs = Lists.newArrayList();
        for (final IdNamePair column: columns) {
            if (column == null || column.name == null) {
                continue;
            }
            if (!FluentIterable.from(idNamePairs).filter(new Predicate<IdNamePair>() {
                @Override
                public boolean apply(IdNamePair input) {
                    return ((input != null) && (column.name.equals(input.name)));
                }
            }).isEmpty()) {
                continue;
            }
            idNamePairs.add(column);
        }
        this.columns = idNamePairs;
    }

    public String getSelectColumn() {
        return selectColumn;
    }

    public void setSelectColumn(String selectColumn) {
        this.selectColumn = selectColumn;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ColumnFilter that = (ColumnFilter) o;
        return Objects.equal(columns, that.columns)
            && Objects.equal(selectColumn, that.selectColumn);
    }

    @Override
    public int hashCode() {
        // Leaving selectColumn out only widens hash buckets; objects that differ only in selection
        // share a hash but still compare unequal.
        return Objects.hashCode(columns);
    }
}
