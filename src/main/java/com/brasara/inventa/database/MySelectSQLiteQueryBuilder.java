/*
 * Assembles a SQLite SELECT over one data table joined either to its owning device or to the
 * animal deployed on that device, together with a matching argument array. Callers chain the
 * setters, then call build() for the SQL text and buildParams() for the values bound to its (?)
 * placeholders. Both read the same conditions list and limit flag, so both come after every
 * setter, and argument order follows the order of where() calls. Keyset paging values and the
 * account id are written into the SQL text itself rather than bound. Condition renders one or two
 * column comparisons with a table prefix.
 */
package com.brasara.inventa.database;

import com.brasara.inventa.filter.UserAccountFilterObject;

import java.util.ArrayList;
import java.util.List;

public class MySelectSQLiteQueryBuilder {

    /**
     * Inserted verbatim after SELECT; the label columns are always appended after it with a
     * leading comma.
     */
    private String columns = "*";
    private String table = null;
    /**
     * When true, rows are limited to idData values present in the temp_id table.
     */
    private boolean fromTempId = false;

    private final List<Condition> conditions = new ArrayList<>();
    /**
     * Stays null until userAccountFilter is called, and build() returns null while it is null.
     */
    private List<Long> filterIds = null;
    /**
     * DEVICE joins the table to a device table; every other value takes the Deployment and Animal
     * join path.
     */
    private UserAccountFilterObject filterType = UserAccountFilterObject.DEVICE;
    /**
     * When set, build() ends with LIMIT (?) and buildParams() appends limit as the last argument,
     * so placeholder and value stay paired.
     */
    private boolean limitPerCollar = false;
    private int limit;

    /**
     * Written into the join conditions as a plain number, so it needs no bound argument.
     */
    private Long userAccountId = null;

    /**
     * These drive both ORDER BY and the paging comparison, so the two always use the same key
     * order and direction.
     */
    private boolean orderDateFirst = true;
    private boolean orderDescending = true;

    /**
     * Keyset paging cursor: the paging clause is added only when whereDate, whereName and
     * isPreviousPage are all non-null, while pageSize alone still adds a LIMIT.
     */
    private Long whereDate = null;
    private String whereName = null;
    private Boolean isPreviousPage = null;
    private Integer pageSize = null;
    /**
     * Wraps the whole select in SELECT COUNT(*) and drops ORDER BY; any LIMIT stays inside the
     * subquery.
     */
    private boolean isCount = false;

    public MySelectSQLiteQueryBuilder select(String columns) {
        this.columns = columns;
        return this;
    }

    public MySelectSQLiteQueryBuilder from(String table) {
        this.table = table;
        return this;
    }

    public MySelectSQLiteQueryBuilder fromTempId(boolean bool) {
        this.fromTempId = bool;
        return this;
    }

    public MySelectSQLiteQueryBuilder where(Condition condition) {
        conditions.add(condition);
        return this;
    }

    public MySelectSQLiteQueryBuilder userAccountFilter(List<Long> ids, UserAccountFilterObject type) {
        filterIds = new ArrayList<>(ids);
        filterType = type;
        return this;
    }

    public MySelectSQLiteQueryBuilder limitPerCollar(boolean limitPerCollar, int limit) {
        this.limitPerCollar = limitPerCollar;
        this.limit = limit;
        return this;
    }

    public MySelectSQLiteQueryBuilder userAccountId(long id) {
        userAccountId = id;
        return this;
    }

    public MySelectSQLiteQueryBuilder orderBy(boolean orderDateFirst, boolean orderDescending) {
        this.orderDateFirst = orderDateFirst;
        this.orderDescending = orderDescending;
        return this;
    }

    /**
     * Any argument may be null; the field comments say which clause each one enables.
     */
    public MySelectSQLiteQueryBuilder page(
            Long whereDate,
            String whereName,
            Boolean isPreviousPage,
            Integer pageSize
    ) {
        this.whereDate = whereDate;
        this.whereName = whereName;
        this.isPreviousPage = isPreviousPage;
        this.pageSize = pageSize;
        return this;
    }

    public MySelectSQLiteQueryBuilder count(boolean isCount) {
        this.isCount = isCount;
        return this;
    }

    public String build() {
        // Without a table, filter ids or an account id, no query is built and null is returned.
        if ( table == null || filterIds == null || userAccountId == null )
            return null;

        String joinTable;
        String joinCol;
        String colorCol;
        // TrapEvent rows join the trap table and have no color, so the color column becomes the
        // SQL literal null; other tables join collar by collarId.
        if (filterType == UserAccountFilterObject.DEVICE) {
            if (table.equals("TrapEvent")) {
                joinTable = "trap";
                joinCol = "c.trapId";
                colorCol = "null";
            } else {
                joinTable = "collar";
                joinCol = "c.collarId";
                colorCol = "c.colorRGBCode";
            }
        } else {
            // Left empty because the animal path below writes its joins and columns directly.
            joinTable = "";
            joinCol = "";
            colorCol = "";
        }

        StringBuilder builder = new StringBuilder();
        // Opens a subquery that is closed at the end of build().
        if (isCount)
            builder.append("SELECT COUNT(*) FROM (");
        builder.append("SELECT ").append(columns);
        if (filterType == UserAccountFilterObject.DEVICE) {
            builder.append(",c.name userAccountObjectName, ")
                    .append(joinCol).append(" userAccountObjectId, ")
                    .append(colorCol).append(" userAccountObjectColorRGBCode, 1 userAccountObjectIsDevice");
        } else {
            // The animal path also exposes a.idData under the name id.
            builder.append(",an.name userAccountObjectName, an.animalId userAccountObjectId" +
                        ", an.colorRGBCode userAccountObjectColorRGBCode, 0 userAccountObjectIsDevice, a.idData id");
        }
        builder.append(" FROM ").append(table).append(" a ");
        if (filterType == UserAccountFilterObject.DEVICE) {
            // The join keeps only devices owned by userAccountId, and the WHERE opens the device
            // id list that the loop below fills.
            builder.append("JOIN ")
                    .append(joinTable).append(" c ON (")
                    .append(joinCol).append(" = a.idDevice AND c.ownerId = ").append(userAccountId).append(") WHERE ")
                    .append(joinCol)
                    .append(" IN (");
        } else {
            // A row matches through a deployment of its device and the animal on that deployment,
            // both owned by the account; the deployment date window is added further down.
            builder.append("JOIN Deployment d ON (d.collarId = a.idDevice AND d.ownerId = ").append(userAccountId).append(") ")
                    .append("JOIN Animal an ON (an.animalId = d.animalId AND an.ownerId = ").append(userAccountId).append(") ")
                    .append("WHERE an.animalId IN (");
        }

        // Each id is followed by a comma and the last comma is removed, so ids 4 and 9 give IN
        // (4,9); an empty list gives IN (), which SQLite accepts and which matches no row.
        if (!filterIds.isEmpty()) {
            for (Long id : filterIds)
                builder.append(id).append(",");
            builder.deleteCharAt(builder.length() - 1);
        }
        builder.append(")");
        if (fromTempId)
            builder.append(" AND a.idData IN (SELECT * FROM temp_id) ");
        // Each condition is rendered with the a. prefix and one (?) per bound value, in the same
        // order buildParams() adds them.
        for (int i = 0; i < conditions.size(); ++i)
            builder.append(" AND ").append(conditions.get(i).toString("a."));
        // Deployment dates are multiplied by 86400 seconds: with startDate 2 and endDate 3 a row
        // counts when 172800 <= acquisitionTime < 345600, and a null endDate leaves the window
        // open.
        if (filterType == UserAccountFilterObject.ANIMAL)
            builder.append(" AND d.startDate*24*60*60 <= a.acquisitionTime AND (d.endDate IS NULL OR (d.endDate+1)*24*60*60 > a.acquisitionTime)");

        if (whereName != null && whereDate != null && isPreviousPage != null) {
            // Names are embedded as SQL literals, so single quotes are doubled
            String quotedName = "'" + whereName.replace("'", "''") + "'";
            // col1 and val1 are the primary sort key and col2 and val2 the tie-breaker, matching
            // the ORDER BY built below.
            String col1 = orderDateFirst ? "a.acquisitionTime" : "userAccountObjectName COLLATE NOCASE";
            String col2 = orderDateFirst ? "userAccountObjectName COLLATE NOCASE" : "a.acquisitionTime";
            String val1 = orderDateFirst ? String.valueOf(whereDate) : quotedName;
            String val2 = orderDateFirst ? quotedName : String.valueOf(whereDate);
            // Descending with isPreviousPage true, or ascending with it false, uses <; the other
            // two cases use >.
            String cmp = (orderDescending && isPreviousPage) || (!orderDescending && !isPreviousPage) ? "<" : ">";
            // Example with orderDateFirst, descending, isPreviousPage true, whereDate 1000 and
            // name a'b: AND (a.acquisitionTime<1000 OR (a.acquisitionTime=1000 AND
            // userAccountObjectName COLLATE NOCASE<'a''b')).
            builder.append(" AND (")
                    .append(col1)
                    .append(cmp).append(val1)
                    .append(" OR (").append(col1)
                    .append("=").append(val1)
                    .append(" AND ").append(col2)
                    .append(cmp).append(val2)
                    .append("))");
        }

        if (!isCount) {
            builder.append(" ORDER BY ");
            String order = orderDescending ? "DESC" : "ASC";
            // Names sort with NOCASE here, matching the paging comparison above.
            builder.append(orderDateFirst ? "a.acquisitionTime " : "userAccountObjectName COLLATE NOCASE ")
                    .append(order)
                    .append(",")
                    .append(orderDateFirst ? "userAccountObjectName COLLATE NOCASE " : "a.acquisitionTime ")
                    .append(order);
        }
        // LIMIT (?) gets its value from buildParams(), while pageSize is written as a literal.
        if (limitPerCollar)
            builder.append(" LIMIT (?)");
        if (pageSize != null)
            builder.append(" LIMIT ").append(pageSize);
        // Closes the COUNT(*) subquery opened at the start.
        if (isCount)
            builder.append(")");

        return builder.toString();
    }

    /**
     * Collects bound values in placeholder order: for each condition cmp1 then cmp2, skipping
     * SpecialCompareValues because those are written as SQL text, and cmp2 only for two-part
     * conditions; limit comes last when limitPerCollar is set.
     */
    public Object[] buildParams() {
        List<Object> params = new ArrayList<>();

        for (Condition cond : conditions) {
            if (!(cond.cmp1 instanceof Condition.SpecialCompareValues))
                params.add(cond.cmp1);
            if (cond.conditionConnection != null && !(cond.cmp2 instanceof Condition.SpecialCompareValues))
                params.add(cond.cmp2);
        }
        if (limitPerCollar)
            params.add(limit);

        return params.toArray(new Object[params.size()]);
    }

    /**
     * One comparison, or two joined by AND or OR, on columns of the aliased data table.
     */
    public static class Condition {

        public final String col1;
        public final Object cmp1;
        public final ConditionType type1;
        public final String col2;
        public final Object cmp2;
        public final ConditionType type2;
        public final ConditionConnection conditionConnection;
        /**
         * The column is wrapped as (prefix plus column) and each bound value is written as a (?)
         * placeholder.
         */
        public final String columnPlaceholder = "(%s%s)";
        public final String comparePlaceholder = "(?)";

        public enum SpecialCompareValues {
            /**
             * Written into the SQL as SQLite's current Unix time in seconds instead of being
             * bound.
             */
            CURRENT_TIMESTAMP("strftime('%s', 'now')");

            public final String sql;
            SpecialCompareValues(String sql) {
                this.sql = sql;
            }
        }

        /**
         * toString yields the SQL operator, which singleToString formats into the clause.
         */
        public enum ConditionType {
            GT(">"),
            GT_EQ(">="),
            LT("<"),
            LT_EQ("<="),
            EQ("="),
            N_EQ("!="),
            IS("IS"),
            IS_NOT("IS NOT"),
            IN("IN");

            public final String string;
            ConditionType(String string) {
                this.string = string;
            }

            @Override
            public String toString() {
                return this.string;
            }
        }

        public enum ConditionConnection {
            AND,
            OR
        }

        /**
         * Single comparison; conditionConnection stays null, so toString and buildParams ignore
         * the second part.
         */
        public Condition(String col1, Object cmp1, ConditionType cond) {
            this(col1, cmp1, cond, null, null, null, null);
        }

        public Condition(String col1, Object cmp1, ConditionType cond1, String col2,
                         Object cmp2, ConditionType cond2, ConditionConnection conditionConnection) {
            this.col1 = col1;
            this.cmp1 = cmp1;
            this.type1 = cond1;
            this.col2 = col2;
            this.cmp2 = cmp2;
            this.type2 = cond2;
            this.conditionConnection = conditionConnection;
        }

        /**
         * Example: prefix a., column acquisitionTime, GT and value 5 give (a.acquisitionTime) >
         * (?).
         */
        private String singleToString(String prefix, String col, ConditionType type, Object cmp) {
            String colPlaceholder = String.format(columnPlaceholder, prefix, col);
            if (cmp instanceof SpecialCompareValues)
                return String.format("%s %s %s", colPlaceholder, type, ((SpecialCompareValues) cmp).sql);
            return String.format("%s %s %s", colPlaceholder, type, comparePlaceholder);
        }

        public String toString(String prefix) {
            String s = singleToString(prefix, col1, type1, cmp1);
            // Two-part conditions are parenthesised so an OR cannot mix with the surrounding AND
            // clauses of build().
            if (conditionConnection != null)
                return "(" + s + " " + conditionConnection.toString() + " " + singleToString(prefix, col2, type2, cmp2) + ")";
            return s;
        }

    }

}
