package com.sellatec.max.app.view;

import android.support.v4.app.Fragment;

import com.avoscloud.leanchatlib.model.Running;
import com.avoscloud.leanchatlib.model.RunningPace;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.entity.Banner;
import com.sellatec.max.app.entity.DraftsStatus;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.sns.ShareObject;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * No method has a body, so every implementer must define all of them, and adding one breaks every
 * implementer. The lettered names carry no meaning; the parameter names are the only hint.
 */
public interface PageNavigator {
    void panelActionA();
    void panelActionA(String text);
    void panelActionB();
    void panelActionB(String text);
    void panelActionC();
    void panelActionD();
    void panelActionE();
    void panelActionF();
    void panelActionG();
    void panelActionH();
    void panelActionI();
    void panelActionJ();
    void panelActionK();
    void panelActionL();
    void panelActionM();
    void panelActionN();
    void panelActionO();
    void panelActionP();
    void panelActionQ();
    void panelActionR();
    void panelActionS();
    void panelActionT();
    void panelActionU();
    void panelActionV();
    void panelActionW();
    void panelActionX();
    void panelActionY();
    void panelActionZ();
    
    /**
     * Overloads are picked at compile time from the static argument types. A bare null for a
     * single reference parameter matches several overloads and will not compile without a cast.
     */
    void viewActionA();
    void viewActionA(int requestCode);
    void viewActionA(int requestCode, List<String> list);
    void viewActionA(Fragment fragment);
    void viewActionA(Fragment fragment, int requestCode);
    /**
     * Both values are int, so the compiler cannot catch swapped arguments.
     */
    void viewActionA(Fragment fragment, int firstValue, int secondValue);
    /**
     * start and end are both Date, so their order is not checked. The same applies to the two-Date
     * overload below.
     */
    void viewActionA(Fragment fragment, int type, Date start, Date end);
    /**
     * A null second argument is ambiguous between the File and String overloads and needs a cast.
     */
    void viewActionA(Fragment fragment, File file);
    void viewActionA(Fragment fragment, File file, int type);
    void viewActionA(Fragment fragment, String text);
    void viewActionA(Fragment fragment, String text, int type);
    void viewActionA(Fragment fragment, String serialId, String city, String school);
    void viewActionA(Fragment fragment, String firstText, String secondText, String thirdText, boolean flag);
    void viewActionA(Running running);
    void viewActionA(RunningPace pace);
    /**
     * Activity here is the app's entity class, not android.app.Activity. A platform Activity does
     * not match this overload.
     */
    void viewActionA(Activity activity, boolean flag);
    void viewActionA(Banner banner);
    void viewActionA(DraftsStatus draftsStatus, String text);
    void viewActionA(Goods goods);
    void viewActionA(LokerGoods goods);
    void viewActionA(User user);
    void viewActionA(ShareObject shareObject);
    /**
     * Argument order decides between this and the (String, boolean) overload. Autoboxing lets a
     * boolean literal reach the Boolean parameter.
     */
    void viewActionA(Boolean flag, String text);
    void viewActionA(String query);
    void viewActionA(String text, int type);
    void viewActionA(String userName, String password);
    void viewActionA(String firstText, String secondText, String thirdText);
    void viewActionA(String firstText, String secondText, String thirdText, String fourthText);
    void viewActionA(String firstText, String secondText, String thirdText, boolean flag);
    void viewActionA(String text, boolean flag);
    void viewActionA(Date start, Date end);
    /**
     * Two same-typed flags: swapped arguments compile unnoticed.
     */
    void viewActionA(boolean firstFlag, boolean secondFlag);
    
    /**
     * These are separate methods, not overloads of viewActionA. None takes arguments.
     */
    void viewActionAA();
    void viewActionAB();
    void viewActionAC();
    void viewActionAD();
    void viewActionAE();
    void viewActionAF();
    void viewActionAG();
    void viewActionAH();
    
    void viewActionB();
    void viewActionB(int requestCode);
    void viewActionB(Fragment fragment);
    void viewActionB(Fragment fragment, File file);
    void viewActionB(Fragment fragment, String text);
    void viewActionB(RunningPace pace);
    void viewActionB(Activity activity, boolean flag);
    void viewActionB(Banner banner);
    void viewActionB(DraftsStatus draftsStatus, String text);
    void viewActionB(Goods goods);
    void viewActionB(LokerGoods goods);
    /**
     * Same Boolean/String order rule as the viewActionA pair. The matching (String, boolean)
     * overload follows below.
     */
    void viewActionB(Boolean flag, String text);
    void viewActionB(String title);
    void viewActionB(String firstText, String secondText);
    void viewActionB(String firstText, String secondText, String thirdText);
    /**
     * Four String parameters, so order is the only thing that separates them.
     */
    void viewActionB(String userName, String password, String nickName, String signature);
    void viewActionB(String text, boolean flag);
    void viewActionB(boolean firstFlag, boolean secondFlag);
    
    void viewActionC();
    void viewActionC(Fragment fragment);
    void viewActionC(Goods goods);
    void viewActionC(LokerGoods goods);
    void viewActionC(String location);
    void viewActionC(String firstText, String secondText);
    
    void viewActionD();
    void viewActionD(Fragment fragment);
    void viewActionD(Goods goods);
    void viewActionD(LokerGoods goods);
    void viewActionD(String dynamicId);
    void viewActionD(String firstText, String secondText);
    
    void viewActionE();
    void viewActionE(String playerId);
    void viewActionE(String firstText, String secondText);
    
    void viewActionF();
    void viewActionF(String stateDetail);
    void viewActionF(String firstText, String secondText);
    
    void viewActionG();
    void viewActionG(String wxId);
    
    void viewActionH();
    void viewActionH(String text);
    
    void viewActionI();
    void viewActionI(String activityId);
    
    void viewActionJ();
    void viewActionJ(String nickName);
    
    void viewActionK();
    void viewActionK(String text);
    
    void viewActionL();
    void viewActionL(String text);
    
    void viewActionM();
    void viewActionM(String text);
    
    void viewActionN();
    void viewActionN(String theme);
    
    void viewActionO();
    void viewActionO(String nickName);
    
    void viewActionP();
    void viewActionP(String text);
    
    void viewActionQ();
    void viewActionQ(String city);
    
    void viewActionR();
    void viewActionR(String start);
    
    void viewActionS();
    void viewActionS(String maxLoad);
    
    void viewActionT();
    void viewActionT(String query);
    
    void viewActionU();
    void viewActionU(String text);
    
    void viewActionV();
    void viewActionV(String strId);
    
    void viewActionW();
    void viewActionW(String text);
    
    void viewActionX();
    void viewActionX(String nickName);
    
    void viewActionY();
    void viewActionY(String id);
    
    void viewActionZ();
    void viewActionZ(String text);
}
