/*
 * Full product detail as a Java Serializable bean with m-prefixed fields and getter and setter
 * pairs. Most accessors only store or return a field. getDisplayName and getBrandDisplayName are
 * the only ones with logic: they pick one entry by position from the name lists in mNameMap. When
 * serialized, every non-null, non-transient field value must itself be serializable, or
 * writeObject throws NotSerializableException.
 */
package com.netease.meixue.data.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ProductDetail implements Serializable {

    private String mId;

    private String mName;

    private String mZhName;

    private String mEnName;

    private String mForeignName;

    private int mMainName;

    /**
     * The name map is read by the two display-name methods under the keys productNameList and
     * brandNameList. Each key maps to an array indexed by position.
     */
    private Map<String, String[]> mNameMap;

    private ShareInfo mShareInfo;

    private ShareInfoMap mShareInfoMap;

    /**
     * mRecordCount and mRepoCount are plain counts that are set separately; nothing derives them
     * from the lists they describe.
     */
    private int mRecordCount;

    private UserResContext mUserResContext;

    private int mRepoCount;

    private String mImageUrl;

    private ImageAttributes[] mImageUrls;

    /**
     * mPrice, mDisplayPrice and mPrices are independent. No accessor converts or derives one from
     * another, so each must be set on its own.
     */
    private String mPrice;

    private String mDisplayPrice;

    private String[] mPrices;

    private BrandSummary mBrand;

    private String mCurrencyCode;

    private List<TagSummary> mTags;

    /**
     * The list setters store the caller's list itself, not a copy, so later changes by the caller
     * show through the getters.
     */
    private List<SkuDetail> mSkus;

    // 存储笔记的内容列表
    private List<NoteProductSummary> mNotes;

    // 存储笔记总数
    private int mNotesCount;

    /**
     * This holds a page of RepoSummary along with its own total and hasNext, which are kept apart
     * from mRepoCount.
     */
    private Pagination<RepoSummary> mRepoPagination;

    private List<Product> mRelativePrdts;

    private String mUsage;

    private String mLocation;

    private String mIntroduction;

    private String mType;

    private String mDetail;

    /**
     * mSelfWritedNote and mNoteId are set independently; nothing here requires mNoteId to be
     * non-null when the flag is true.
     */
    private boolean mSelfWritedNote;

    private String mNoteId;

    private boolean mGrassFlag;

    private String mShowChannelPrice;

    private List<ChannelLink> mChannelLinks;

    private String mTrialUrl;

    /**
     * mTrialEndTime is a long stored as given, with no conversion here.
     */
    private long mTrialEndTime;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public ImageAttributes[] getImageUrls() {
        return mImageUrls;
    }

    /**
     * The array is stored by reference, so changes made later through either reference show up in
     * both.
     */
    public void setImageUrls(ImageAttributes[] imageUrls) {
        mImageUrls = imageUrls;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getZhName() {
        return mZhName;
    }

    public void setZhName(String zhName) {
        mZhName = zhName;
    }

    public String getEnName() {
        return mEnName;
    }

    public void setEnName(String enName) {
        mEnName = enName;
    }

    public int getMainName() {
        return mMainName;
    }

    public void setMainName(int mainName) {
        mMainName = mainName;
    }

    public boolean isGrassFlag() {
        return mGrassFlag;
    }

    public void setGrassFlag(boolean grassFlag) {
        mGrassFlag = grassFlag;
    }

    public String getForeignName() {
        return mForeignName;
    }

    public void setForeignName(String foreignName) {
        mForeignName = foreignName;
    }

    public String[] getPrices() {
        return mPrices;
    }

    public void setPrices(String[] prices) {
        mPrices = prices;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public String getDisplayPrice() {
        return mDisplayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        mDisplayPrice = displayPrice;
    }

    public BrandSummary getBrand() {
        return mBrand;
    }

    public void setBrand(BrandSummary brand) {
        mBrand = brand;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        mCurrencyCode = currencyCode;
    }

    public List<TagSummary> getTags() {
        return mTags;
    }

    public void setTags(List<TagSummary> tags) {
        mTags = tags;
    }

    public List<SkuDetail> getSkus() {
        return mSkus;
    }

    public void setSkus(List<SkuDetail> skus) {
        mSkus = skus;
    }

    public List<NoteProductSummary> getNotes() {
        return mNotes;
    }

    public void setNotes(List<NoteProductSummary> notes) {
        mNotes = notes;
    }

    public Pagination<RepoSummary> getRepoPagination() {
        return mRepoPagination;
    }

    public void setRepoPagination(Pagination<RepoSummary> repoPagination) {
        mRepoPagination = repoPagination;
    }

    public int getNotesCount() {
        return mNotesCount;
    }

    public void setNotesCount(int notesCount) {
        this.mNotesCount = notesCount;
    }

    public List<Product> getRelativePrdts() {
        return mRelativePrdts;
    }

    public void setRelativePrdts(List<Product> relativePrdts) {
        mRelativePrdts = relativePrdts;
    }

    public String getUsage() {
        return mUsage;
    }

    public void setUsage(String usage) {
        mUsage = usage;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public String getIntroduction() {
        return mIntroduction;
    }

    public void setIntroduction(String introduction) {
        mIntroduction = introduction;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public Map<String, String[]> getNameMap() {
        return mNameMap;
    }

    public void setNameMap(Map<String, String[]> nameMap) {
        mNameMap = nameMap;
    }

    public ShareInfo getShareInfo() {
        return mShareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        mShareInfo = shareInfo;
    }

    public ShareInfoMap getShareInfoMap() {
        return mShareInfoMap;
    }

    public void setShareInfoMap(ShareInfoMap shareInfoMap) {
        mShareInfoMap = shareInfoMap;
    }

    public String getDetail() {
        return mDetail;
    }

    public void setDetail(String detail) {
        mDetail = detail;
    }

    public boolean isSelfWritedNote() {
        return mSelfWritedNote;
    }

    public void setSelfWritedNote(boolean selfWritedNote) {
        mSelfWritedNote = selfWritedNote;
    }

    public String getNoteId() {
        return mNoteId;
    }

    public void setNoteId(String noteId) {
        mNoteId = noteId;
    }

    public int getRepoCount() {
        return mRepoCount;
    }

    public void setRepoCount(int repoCount) {
        mRepoCount = repoCount;
    }

    public int getRecordCount() {
        return mRecordCount;
    }

    public void setRecordCount(int recordCount) {
        mRecordCount = recordCount;
    }

    public UserResContext getUserResContext() {
        return mUserResContext;
    }

    public void setUserResContext(UserResContext userResContext) {
        mUserResContext = userResContext;
    }

    public String getShowChannelPrice() {
        return mShowChannelPrice;
    }

    public void setShowChannelPrice(String showChannelPrice) {
        mShowChannelPrice = showChannelPrice;
    }

    public List<ChannelLink> getChannelLinks() {
        return mChannelLinks;
    }

    public void setChannelLinks(List<ChannelLink> channelLinks) {
        mChannelLinks = channelLinks;
    }

    public String getTrialUrl() {
        return mTrialUrl;
    }

    public void setTrialUrl(String trialUrl) {
        mTrialUrl = trialUrl;
    }

    public long getTrialEndTime() {
        return mTrialEndTime;
    }

    public void setTrialEndTime(long trialEndTime) {
        mTrialEndTime = trialEndTime;
    }

    /**
     * Returns entry pos of the productNameList array, or "" when the map is null, the key is
     * missing, its array is null, or pos is not below the length. It never returns null. With
     * ["A","B"], pos 1 gives "B" and pos 2 gives "". A negative pos passes the length check and
     * the array access throws, so pos must be non-negative.
     */
    public String getDisplayName(int pos) {
        String temp = "";
        // containsKey is checked before get, but a key present with a null value still reaches the
        // null check below.
        if (mNameMap != null && mNameMap.containsKey("productNameList")) {
            String[] productnamelist = mNameMap.get("productNameList");
            if (productnamelist != null && productnamelist.length > pos) {
                temp = productnamelist[pos];
            }
        }
        return temp;
    }

    /**
     * Same lookup over brandNameList, except the result is null when the map is null or the key is
     * missing. It is "" only when the key exists but its array is null or shorter than pos + 1.
     * With ["X"], pos 0 gives "X", pos 1 gives "", and a missing key gives null. A negative pos
     * throws here as well.
     */
    public String getBrandDisplayName(int pos) {
        String temp = null;
        if (mNameMap != null && mNameMap.containsKey("brandNameList")) {
            String[] brandnamelist = mNameMap.get("brandNameList");
            // temp switches from null to "" only once the key is known to exist, which lets
            // callers tell "no brand list" apart from "no entry at pos".
            temp = "";
            if (brandnamelist != null && brandnamelist.length > pos) {
                temp = brandnamelist[pos];
            }
        }
        return temp;
    }
}
