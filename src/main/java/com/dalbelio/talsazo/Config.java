/*
 * Holds shared constants: ten distinct int codes from 0 to 9, string keys, and a storage directory
 * path.
 */
package com.dalbelio.talsazo;

import android.os.Environment;

public class Config {
    /**
     * Every int code here is unique, so any two can sit in the same switch without clashing.
     */
    public static final int IM_LOGINING = 9;
    public static final int NEWMESSAGE = 8;
    public static final int VIDEOCALL_REQUESTING = 0;
    public static final int VIDEOCALL_USER_CANCEL = 1 ;
    public static final int VIDEOCALL_USER_REJECT = 2 ;
    public static final int VIDEOCALL_USER_NO_RESP = 3 ;
    public static final int VIDEOCALL_USER_CONNECTTING = 4 ;
    public static final int VIDEOCALL_USER_HANUGUP = 5 ;
    public static final int VIDEOCALL_USER_ONCALLING = 6 ;
    public static final int VIDEOCALL_USER_NOTCALL = 7 ;
    /**
     * Each string key's value is exactly its own field name, so no two keys collide and the stored
     * text matches the name seen in code.
     */
    public static final String DOR_ID = "DOR_ID";
    public static final String CODE = "CODE";
    public static final String Authorization = "Authorization";
    public static final String DATA = "DATA";
    public static final String DATA_LIST = "DATA_LIST";
    public static final String TOKEN = "TOKEN";
    public static final String USER_ID = "USER_ID";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_AVATAR = "USER_AVATAR";
    public static final String KEY_USER_ID = "KEY_USER_ID";
    public static final String KEY_USER_SIG = "KEY_USER_SIG";
    public static final String KEY_ROOM_ID = "KEY_ROOM_ID";
    public static final String NEMSSAGE = "NEMSSAGE";
    public static final String TIME = "TIME";
    public static final String URL = "URL";
    public static final String ISyuyin = "ISyuyin";

    /**
     * Built once when Config is first loaded, by appending "/talsazo" to the external storage
     * root's path; later changes to that root are not picked up.
     */
    public static final String saveDir = Environment.getExternalStorageDirectory() + "/talsazo";

    public static final String USER_INFO = "USER_INFO";
    public static final String PHONE = "PHONE";
    public static final String NEED_ARCHIVES = "NEED_ARCHIVES";
    public static final String ADDRESS = "ADDRESS";

    public static final String HTTP_WEB_URL = "HTTP_WEB_URL";
}
