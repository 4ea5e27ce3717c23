/*
 * Wraps a system service found through ServiceManager and exposes a version lookup plus CPU and
 * GPU boost requests. The constructor binds the service and caches its version as a float once.
 * The boost methods check that cached number, while getVersion asks the service again on each
 * call. Every public method first checks for a missing service, and each one turns a
 * RemoteException into a fallback result instead of throwing.
 */
package app.gamesdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.samsung.android.gamesdk.IGameSDKService;
import com.unity3d.player.UnityPlayerActivity;

/**
 * GameSdkManager provides a facade to external system service
 */

public class GameSdkManager
{
    /**
     * Stays null when the binder lookup fails, which sends every public method down its fallback
     * path.
     */
    private IGameSDKService service = null;
    /**
     * Cached parsed version, where -1 means unknown; because -1 is below 3.4, both boost methods
     * refuse until a version at least that high has been loaded.
     */
    private float version = -1f;
    private final int [] emptyArray = new int[0];

    /**
     * Get gamesdk system service from ServiceManager
     */
    public GameSdkManager()
    {
        IBinder binder = ServiceManager.getService(UnityPlayerActivity.adjustValue("091100041D050C"));

        if (binder != null)
        {
            // loadVersion has to run after this assignment, since it reads the service field.
            service = IGameSDKService.Stub.asInterface(binder);
            loadVersion();
        }
    }

    private void loadVersion()
    {
        if (service == null)
        {
            Log.w(UnityPlayerActivity.adjustValue("291100043D252C281300110A041C"), UnityPlayerActivity.adjustValue("091100041D050C450117031904034114000018190E044E0814451C01044D0018000E09130C1C08"));
            return;
        }

        try 
        {
            // For example, a reported version of "3.5" parses to 3.5f and passes the 3.4 checks in
            // the boost methods; if the remote call throws, version keeps its -1.
            version = Float.parseFloat(service.getVersion());
            Log.w(UnityPlayerActivity.adjustValue("291100043D252C281300110A041C"), UnityPlayerActivity.adjustValue("1B0009001A0434000018190E04380415161B011E45484E5B47") + version);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
    }

    public String getVersion()
    {
        if (service == null)
        {
            Log.w(UnityPlayerActivity.adjustValue("291100043D252C281300110A041C"), "gamesdk system service is not available");

            return UnityPlayerActivity.adjustValue("5E");
        }

        try 
        {
            // This asks the service afresh, so it can differ from the float cached by loadVersion
            // at construction.
            return service.getVersion();
        }
        catch (RemoteException e)
        {
            e.printStackTrace();

            return UnityPlayerActivity.adjustValue("5E");
        }
    }

    public boolean setCpuBoost(int level)
    {
        if (service == null)
        {
            Log.w(UnityPlayerActivity.adjustValue("291100043D252C281300110A041C"), UnityPlayerActivity.adjustValue("091100041D050C450117031904034114000018190E044E0814451C01044D0018000E09130C1C08"));
            return false;
        }

        // Boosting needs a cached version of at least 3.4; for example, 3.3 or the default -1
        // returns false without calling the service.
        if (version < 3.4f)
        {
            Log.w(UnityPlayerActivity.adjustValue("291100043D252C281300110A041C"), UnityPlayerActivity.adjustValue("1D1519221E14250A1D1D04200E0A044F4C522F2024410712470B1D1A501E141E110817060B144D1506081445350F1D08322A2A4733171C03040E00"));
            return false;
        }

        try
        {
            // The service's own answer is passed back, so false can mean a missing service, an old
            // version, a failed call or a refusal by the service.
            return service.setCpuBoostMode(level);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();

            return false;
        }
    }

    public boolean setGpuBoost(int level)
    {
        if (service == null)
        {
            Log.w(UnityPlayerActivity.adjustValue("291100043D252C281300110A041C"), UnityPlayerActivity.adjustValue("091100041D050C450117031904034114000018190E044E0814451C01044D0018000E09130C1C08"));
            return false;
        }

        // Same version gate as setCpuBoost, using the version cached at construction and not a
        // fresh query.
        if (version < 3.4f)
        {
            Log.w(UnityPlayerActivity.adjustValue("291100043D252C281300110A041C"), UnityPlayerActivity.adjustValue("1D1519261E14250A1D1D04200E0A044F4C522F2024410712470B1D1A501E141E110817060B144D1506081445350F1D08322A2A4733171C03040E00"));
            return false;
        }

        try
        {
            return service.setGpuBoostMode(level);
        }
        catch (RemoteException e)
        {
            e.printStackTrace();

            return false;
        }
    }

}
