/*
 * Bridges a Unity game to the Gyyx platform SDK. onCreate reads the device ID, starts the SDK and
 * asks it for a fingerprint, which it sends to the Unity object "platform" along with device, MAC
 * and IP values. The SDK's login, logout and "postive" listeners are registered here, and every
 * Activity lifecycle callback is passed on to the SDK after calling super. The public methods
 * split '#'-separated strings into the shared extendMap and pass it to SDK log and recharge calls.
 * Each SDK result reaches Unity through UnitySendMessage to "platform", named by method plus a
 * string argument.
 */
package com.Valremex.DMCQ;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.gyyx.extension.common.GyyxListener;
import cn.gyyx.extension.util.Log;
import cn.gyyx.platform.GyyxSDKUnify;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.conn.util.InetAddressUtils;

public class MainActivity extends UnityPlayerActivity {

	/**
	 * Starts as the device ID and has the fingerprint fields appended in onComplete, giving
	 * IMEI#model#mac#ip#fingerprint. A null part is concatenated as the text "null".
	 */
	private String ImeiStr="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TelephonyManager tm=(TelephonyManager) getSystemService(TELEPHONY_SERVICE);        
		// Read before the SDK calls, so the ID is already in ImeiStr when the fingerprint callback
		// appends to it.
		ImeiStr= tm.getDeviceId();//获取IMEI

		// 打开Debug log
		Log.setDebugLog(true);
		// 初始化
		GyyxSDKUnify.getInstance().init(this,null);

		//获取指纹
		GyyxSDKUnify.getInstance().getGyyxLifeFingerprint(new GyyxListener() {

			@Override
			public void onCancel() {

			}

			@Override
			public void onComplete(Bundle arg0) {
				// ImeiStr is reassigned to its own extended value, so a second onComplete would
				// append another four fields to the string Unity already received.
				ImeiStr=ImeiStr+"#"+GetDeviceInfo()+"#"+GetMacAddress()+"#"+GetLocalIpAddress()+"#"+arg0.getString("finger_print");
				UnityPlayer.UnitySendMessage("platform","SetLiftFinger",ImeiStr);
			}

			@Override
			public void onError(Bundle arg0) {

			}

			@Override
			public void onException(Exception arg0) {

			}
		});


		// 退出登录回调注册
		GyyxSDKUnify.getInstance().setExtendListener("logout", loginOutListener);
		// 暂时只用于转正通知
		GyyxSDKUnify.getInstance().setExtendListener("postive", postiveListener);
		// 登录结果回调注册
		GyyxSDKUnify.getInstance().setExtendListener("login", loginListener);

		// 获取支持的方法列表
		HasMethod();
	}
	
	//获取设备型号
	private String GetDeviceInfo(){
		return Build.MODEL;
	}
	
	 //获取Mac地址
    private String GetMacAddress(){
	    WifiManager wifi = (WifiManager) getSystemService(WIFI_SERVICE);
	    return wifi.getConnectionInfo().getMacAddress();
    }

    //获取第一个非回环的IPv4地址
    private String GetLocalIpAddress(){
    	try {
    		// Walks every interface and each of its addresses, returning the first address that is
    		// not loopback and whose text parses as IPv4. Interface order decides which address
    		// wins when several qualify.
    		for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
    			NetworkInterface intf = en.nextElement();
    			for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
    				InetAddress inetAddress = enumIpAddr.nextElement();
    				if (!inetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
    					return inetAddress.getHostAddress();
    				}
    			}
    		}
    	}
    	catch (SocketException ex){
    		ex.printStackTrace();
    	}
		// Reached when no address qualifies or when listing the interfaces throws SocketException.
		return null;
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 means only the first event of a held key opens the SDK exit flow.
		// super.onKeyDown runs for every key either way.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			GyyxSDKUnify.getInstance().exit(MainActivity.this, new GyyxListener() {

				public void onException(Exception arg0) {

				}

				public void onError(Bundle arg0) {

				}

				public void onComplete(Bundle arg0) {
					//以下为Unity退出方法，请根据实际使用退出方法进行调用
					UnityPlayer.UnitySendMessage("platform","QuitGame","");
                    // Ends the process right after the message to Unity, so the game gets no
                    // further lifecycle callbacks.
                    System.exit(0);
				}

				public void onCancel() {

				}
			});

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		// Each lifecycle override calls super first and then the matching SDK method, keeping the
		// SDK in step with the Activity.
		super.onStart();
		// 调用start()方法
		GyyxSDKUnify.getInstance().start(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 调用resume()方法
		GyyxSDKUnify.getInstance().resume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 调用pause()方法
		GyyxSDKUnify.getInstance().pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 调用destroy()方法
		GyyxSDKUnify.getInstance().destory();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// 调用stop()方法
		GyyxSDKUnify.getInstance().stop();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 调用onNewIntent()方法
		GyyxSDKUnify.getInstance().newIntent(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// 调用restart()方法
		GyyxSDKUnify.getInstance().restart(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 调用activityResult()方法
		GyyxSDKUnify.getInstance().activityResult(this, requestCode, resultCode, data);
	}


	// 游戏退出登录的回调注册
	private GyyxListener loginOutListener = new GyyxListener() {

		public void onException(Exception arg0) {
			// Each outcome sends a different fixed string to LogInOut, and Unity can only tell the
			// outcomes apart by that string. onCancel sends nothing.
			UnityPlayer.UnitySendMessage("platform","LogInOut","3333333333333");
		}

		public void onError(Bundle arg0) {
			UnityPlayer.UnitySendMessage("platform","LogInOut","4444444444444444444");
		}

		public void onComplete(Bundle arg0) {
			UnityPlayer.UnitySendMessage("platform","LogInOut","55555555555555555555");
		}

		public void onCancel() {
		}
	};

	// 登录界面的回调注
	private GyyxListener loginListener = new GyyxListener() {

		public void onException(Exception arg0) {
			System.out.println("loginListener   =====================================onException");

		}

		public void onError(Bundle arg0) {
			// Shows the bundle's "err_message" text, and Unity is not told about the error.
			Toast.makeText(MainActivity.this, arg0.getString("err_message"), Toast.LENGTH_LONG).show();
			System.out.println("loginListener   =====================================onError");

		}

		public void onComplete(Bundle arg0) {
			System.out.println("loginListener   =====================================onComplete");

			//通知玩家的登录信息给unity
			UnityPlayer.UnitySendMessage("platform","login",arg0.getString("token"));
		}

		public void onCancel() {
			Toast.makeText(MainActivity.this, "取消登陆", Toast.LENGTH_SHORT).show();
			// A cancelled login reaches Unity through the same LogInOut method the logout listener
			// uses, with its own string.
			UnityPlayer.UnitySendMessage("platform","LogInOut","111111111111111111");
		}
	};

	//玩家账号管理的回调
	private GyyxListener AccountManListener = new GyyxListener() {

		public void onException(Exception arg0) {
			System.out.println("loginListener   =====================================onException");

		}

		public void onError(Bundle arg0) {
			Toast.makeText(MainActivity.this, arg0.getString("err_message"), Toast.LENGTH_LONG).show();
			System.out.println("loginListener   =====================================onError");

		}

		public void onComplete(Bundle arg0) {
			System.out.println("loginListener   =====================================onComplete");
		}

		public void onCancel() {
			// Only a cancel reaches Unity. Success, error and exception are only logged or
			// toasted.
			UnityPlayer.UnitySendMessage("platform","LogInOut","2222222");
		}
	};


	// 充值结果的回调注册
	private GyyxListener rechargeListener = new GyyxListener() {

		public void onException(Exception arg0) {

		}

		public void onError(Bundle arg0) {

		}

		// Unity gets "0" on success and "1" on cancel. Errors and exceptions send nothing, so
		// Unity receives no result for them.
		public void onComplete(Bundle arg0) {
			// 充值成功
			UnityPlayer.UnitySendMessage("platform","RechargeResult","0");
		}

		public void onCancel() {
			// 充值取消
			UnityPlayer.UnitySendMessage("platform","RechargeResult","1");
		}
	};

	// 暂时只用于转正通知
	private GyyxListener postiveListener = new GyyxListener() {

		public void onException(Exception arg0) {

		}

		public void onError(Bundle arg0) {

		}

		public void onComplete(Bundle arg0) {
			// Shows a toast only, and Unity is not informed.
			Toast.makeText(MainActivity.this, "转正回调:用户转正成功", Toast.LENGTH_LONG).show();

		}

		public void onCancel() {
			Toast.makeText(MainActivity.this, "转正回调:用户取消转正", Toast.LENGTH_LONG).show();
		}
	};
	

	//记录上传的角色信息
	private Map<String, String> extendMap = new HashMap<String, String>();


	//直接调用
	public void OnLogin()
	{
		// Uses the same loginListener that onCreate registers under "login", so both paths report
		// to Unity in the same way.
		GyyxSDKUnify.getInstance().login(MainActivity.this, loginListener);
	}

	//进入登录的信息，roleId,roleName,roleLevel,serverId,serverName,userId
	//Str格式:$roleId#roleName#roleLevel$#serverId#$serverName$#userId
	public void LoginLog(String RoleMeg)
	{
		// Needs at least 6 '#'-separated fields, or indexing throws
		// ArrayIndexOutOfBoundsException.
		String[] fields = RoleMeg.split("#");

		// Fields map by position: 0 roleId, 1 roleName, 2 roleLevel, 3 serverId, 4 serverName, 5
		// userId.
		extendMap.put("roleId", fields[0]);
		extendMap.put("roleName", fields[1]);
		extendMap.put("roleLevel", fields[2]);
		extendMap.put("serverId", fields[3]);
		extendMap.put("serverName", fields[4]);
		extendMap.put("userId", fields[5]);
		// extendMap is shared by all log and recharge calls, so keys written here stay in it and
		// are sent again with later requests.
		GyyxSDKUnify.getInstance().postEnterGameLog(extendMap, MainActivity.this);

	}
	//更新开始
	public void UpdateLog()
	{
		// Sends the literal key name as its own value.
		extendMap.put("updateDataId", "updateDataId");
		GyyxSDKUnify.getInstance().postUpdatingGameLog(extendMap, MainActivity.this);
	}
	//更新结束
	public void FinshLog(String Msg)
	{
		// All three values are fixed strings, and Msg is not read.
		extendMap.put("updateDataId", "updateDataId");
		extendMap.put("updateProgress", "updateProgress");
		extendMap.put("updateIsSuccess", "true");

		GyyxSDKUnify.getInstance().postUpdatedGameLog(extendMap, MainActivity.this);
	}


	//玩家升级
	public void PlayerLvLog(String RoleMeg)
	{
		// Needs at least 3 fields. For example, "Hero#12#s1" sets roleName=Hero, roleLevel=12 and
		// serverId=s1, and keys from earlier calls keep their values.
		String[] fields = RoleMeg.split("#");

		extendMap.put("roleName", fields[0]);
		extendMap.put("roleLevel", fields[1]);
		extendMap.put("serverId", fields[2]);

		GyyxSDKUnify.getInstance().postUserLevelUpGameLog(extendMap, MainActivity.this);
	}

	//玩家账号管理
	public void AccountMan()
	{
		GyyxSDKUnify.getInstance().showUserCenter(MainActivity.this,AccountManListener);
	}

	//玩家模块检测
	public void HasMethod()
	{
		// 获取支持的方法列表
		String[] method = new String[] { "recharge", "usercenter", "logout", "showFloatWindow", "addictionPrevention", "realNameRegister", "checkUpdate", "exit" };
		// The flags array lines up with method by index. The loop builds text such as
		// "recharge:true--usercenter:false--" that is not used afterwards.
		boolean[] flags = GyyxSDKUnify.getInstance().hasMethods(method);
		String tmp = "";
		for (int i = 0; i < flags.length; i++) {
			tmp += method[i] + ":" + flags[i] + "--";
		}

		System.out.println( GyyxSDKUnify.getInstance().hasMethods(new String[] { "usercenter" })[0]);

		// Runs the usercenter query again and reads its single flag.
		boolean[] userCenterFlags = GyyxSDKUnify.getInstance().hasMethods(new String[] { "usercenter" });
		// ScreenType is 0 when usercenter is supported and 1 otherwise.
		int ScreenType=userCenterFlags[0] ? 0 : 1;
		System.out.println(ScreenType);
	}

	//充值
	public void Recharge(String PayMeg)
	{
		// Needs at least 11 fields, since index 10 is read. Field 2 must parse as a double and
		// field 3 as an int, or a NumberFormatException is thrown before the SDK is called.
		String[] fields=PayMeg.split("#");

		//double单价。int数量。
		System.out.println("+++++=========" + PayMeg);
		// For example, a message with "6.0" in field 2 and "2" in field 3 gives price 6.0 and
		// quantity 2.
		double itemprice = Double.parseDouble(fields[2]);
		int itemnum = Integer.parseInt(fields[3]);

		extendMap.put("gameRoleID", fields[8]);
		extendMap.put("gameRoleName", fields[9]);
		extendMap.put("gameRoleGrade", fields[10]);
		extendMap.put("userId", fields[4]);
		extendMap.put("serverFlag", fields[6]);
		extendMap.put("description", fields[7]);
		// Fields 0, 1, 4 and 5 go to the SDK as positional arguments. Field 4 is also stored as
		// userId in the map, and the result goes to rechargeListener.
		GyyxSDKUnify.getInstance().recharge(MainActivity.this,fields[0],fields[1],itemprice,itemnum,fields[4],fields[5],extendMap,rechargeListener);
	}
}
