/*
 * Holds one page of charging terminal rows together with paging values, as mutable fields with
 * plain accessors. Each paging value is stored independently and none is derived from another, so
 * totalCount, pageSize, pageCount and the page numbers agree only if whoever fills the bean sets
 * them consistently. The rows are ResultBean objects in result, and linkPageNumbers holds a
 * separate list of page numbers. Unset fields keep Java defaults, so a new instance reports page
 * 0, false for every page flag and null for both lists.
 */
package com.ixvaria.charging.ui.location.bean;

import java.util.List;

public class ChargingTerminalsBean {

    /**
     * pageSize, totalCount and pageCount are not linked; e.g. setting totalCount to 25 and
     * pageSize to 10 leaves pageCount at 0 until it is set, rather than computing 3.
     */
    private int pageSize;
    private int totalCount;
    private int pageCount;
    private int firstResult;
    /**
     * lastPage, firstPage, hasNextPage and hasPreviousPage are independent booleans, and nothing
     * here rejects combinations such as lastPage and hasNextPage both being true.
     */
    private boolean lastPage;
    /**
     * The getter is isHasNextPage, so the JavaBeans property name is hasNextPage; hasPreviousPage
     * follows the same pattern.
     */
    private boolean hasNextPage;
    /**
     * Element numbers are stored as given; nothing checks that the first is at most the last or
     * that either lies within totalCount.
     */
    private int thisPageLastElementNumber;
    private int thisPageFirstElementNumber;
    private boolean firstPage;
    /**
     * nextPageNumber and previousPageNumber default to 0 and no setter clears them when a page
     * flag changes, so read them only after checking hasNextPage or hasPreviousPage.
     */
    private int nextPageNumber;
    private boolean hasPreviousPage;
    private int previousPageNumber;
    private int thisPageNumber;
    private int lastPageNumber;
    /**
     * Null on a new bean, so an unset page (null) and an empty page (empty list) differ, and
     * callers must handle both.
     */
    private List<ResultBean> result;
    /**
     * Elements are boxed Integer, so an entry may be null, and unboxing a null entry into an int
     * throws NullPointerException.
     */
    private List<Integer> linkPageNumbers;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getFirstResult() {
        return firstResult;
    }

    public void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getThisPageLastElementNumber() {
        return thisPageLastElementNumber;
    }

    public void setThisPageLastElementNumber(int thisPageLastElementNumber) {
        this.thisPageLastElementNumber = thisPageLastElementNumber;
    }

    public int getThisPageFirstElementNumber() {
        return thisPageFirstElementNumber;
    }

    public void setThisPageFirstElementNumber(int thisPageFirstElementNumber) {
        this.thisPageFirstElementNumber = thisPageFirstElementNumber;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public int getNextPageNumber() {
        return nextPageNumber;
    }

    public void setNextPageNumber(int nextPageNumber) {
        this.nextPageNumber = nextPageNumber;
    }

    public boolean isHasPreviousPage() {
        return hasPreviousPage;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    public int getPreviousPageNumber() {
        return previousPageNumber;
    }

    public void setPreviousPageNumber(int previousPageNumber) {
        this.previousPageNumber = previousPageNumber;
    }

    public int getThisPageNumber() {
        return thisPageNumber;
    }

    public void setThisPageNumber(int thisPageNumber) {
        this.thisPageNumber = thisPageNumber;
    }

    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public void setLastPageNumber(int lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }

    /**
     * Returns the stored list without copying, and setResult keeps the caller's reference, so
     * edits made through either reference are shared.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public List<Integer> getLinkPageNumbers() {
        return linkPageNumbers;
    }

    public void setLinkPageNumbers(List<Integer> linkPageNumbers) {
        this.linkPageNumbers = linkPageNumbers;
    }

    /**
     * One terminal row; it is static, so it can be built without a ChargingTerminalsBean. Its
     * identifiers (id, pileCode, pileNo, pileSortNo) are all stored separately and none is derived
     * from another.
     */
    public static class ResultBean {

        private String parkingNo;
        private String rowState;
        private String msgId;//消息id
        private boolean tryFlag;//是否切换电桩
        private int id;
        private String chargeCode; //国标编码前缀
        private String pileCode; //电桩编码
        private String pileNo;
        private int staId;
        private int pileSortNo;
        /**
         * powerRating is a double but outputVoltage is an int, so fractional voltages cannot be
         * held here.
         */
        private double powerRating;
        private int outputVoltage;
        private String staName;
        /**
         * The numeric pileStatusCode and the text pileStatus are kept separately; setting one does
         * not update the other.
         */
        private int pileStatusCode;
        private String pileStatus;
        /**
         * The underscores are kept in both the fields and the accessors (getCharge_Type,
         * getPile_standard, getCd_interface_type), so the JavaBeans property names keep them too;
         * renaming these fields changes the names that any field-based mapping uses.
         */
        private String charge_Type;
        private String pile_standard;
        private String cd_interface_type;
        private int chargeTypeNm;

        public String getParkingNo() {
            return parkingNo;
        }

        public void setParkingNo(String parkingNo) {
            this.parkingNo = parkingNo;
        }

        public String getRowState() {
            return rowState;
        }

        public void setRowState(String rowState) {
            this.rowState = rowState;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public boolean isTryFlag() {
            return tryFlag;
        }

        public void setTryFlag(boolean tryFlag) {
            this.tryFlag = tryFlag;
        }

        public String getChargeCode() {
            return chargeCode;
        }

        public void setChargeCode(String chargeCode) {
            this.chargeCode = chargeCode;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPileCode() {
            return pileCode;
        }

        public void setPileCode(String pileCode) {
            this.pileCode = pileCode;
        }

        public String getPileNo() {
            return pileNo;
        }

        public void setPileNo(String pileNo) {
            this.pileNo = pileNo;
        }

        public int getStaId() {
            return staId;
        }

        public void setStaId(int staId) {
            this.staId = staId;
        }

        public int getPileSortNo() {
            return pileSortNo;
        }

        public void setPileSortNo(int pileSortNo) {
            this.pileSortNo = pileSortNo;
        }

        public double getPowerRating() {
            return powerRating;
        }

        public void setPowerRating(double powerRating) {
            this.powerRating = powerRating;
        }

        public int getOutputVoltage() {
            return outputVoltage;
        }

        public void setOutputVoltage(int outputVoltage) {
            this.outputVoltage = outputVoltage;
        }

        public String getStaName() {
            return staName;
        }

        public void setStaName(String staName) {
            this.staName = staName;
        }

        public int getPileStatusCode() {
            return pileStatusCode;
        }

        public void setPileStatusCode(int pileStatusCode) {
            this.pileStatusCode = pileStatusCode;
        }

        public String getPileStatus() {
            return pileStatus;
        }

        public void setPileStatus(String pileStatus) {
            this.pileStatus = pileStatus;
        }

        public String getCharge_Type() {
            return charge_Type;
        }

        public void setCharge_Type(String charge_Type) {
            this.charge_Type = charge_Type;
        }

        public String getPile_standard() {
            return pile_standard;
        }

        public void setPile_standard(String pile_standard) {
            this.pile_standard = pile_standard;
        }

        public String getCd_interface_type() {
            return cd_interface_type;
        }

        public void setCd_interface_type(String cd_interface_type) {
            this.cd_interface_type = cd_interface_type;
        }

        public int getChargeTypeNm() {
            return chargeTypeNm;
        }

        public void setChargeTypeNm(int chargeTypeNm) {
            this.chargeTypeNm = chargeTypeNm;
        }
    }
}
