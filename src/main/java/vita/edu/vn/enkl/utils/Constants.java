/*
 * Holds shared string keys and int codes: names for passing a group between screens, group
 * identifiers and indexes, per-module card limits and the preference names for purchase state.
 */
package vita.edu.vn.enkl.utils;

/**
 * DataCenter for all project
 */
public class Constants {
	//Group params 
	public static final String GROUP_ID = "GROUP_ID";
	public static final String GROUP_NAME = "GROUP_NAME";
	public static final String GROUP_INDEX = "GROUP_INDEX";
	
	//Defined groups
	public static final String FC_GROUP_1 = "FC_GROUP_1";
	public static final String FC_GROUP_2 = "FC_GROUP_2";
	public static final String FC_GROUP_3 = "FC_GROUP_3";
	public static final String FC_GROUP_4 = "FC_GROUP_4";
	public static final String FC_ADS = "FC_ADS";
	public static final String FC_HELP = "FC_HELP";
	
	//Group index 
	public static final int GROUP_1 = 1;
	public static final int GROUP_2 = 2;
	public static final int GROUP_3 = 3;
	public static final int GROUP_4 = 4;
	public static final int ADS = 5;
	public static final int HELP = 6;
	
	//Limit max card for each module
	public static final int GQVD_MAX_CARD = 40;
	public static final int GROUP_INTRO_MAX_CARD = 10;
	
	//Key to save In App paid
	public static final String IS_PAID_PRODUCT = "IS_PAID_PRODUCT";
	public static final String IS_PAID_PRODUCT_VALUE = "IS_PAID_PRODUCT_VALUE";
	
	public static final String IS_PAID_GROUP = "IS_PAID_GROUP";
	
	
}
