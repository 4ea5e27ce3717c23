// Stand-in for the device's game service: it reports the version it was created with, keeps the
// last CPU and GPU levels it was asked for (null until asked) and grants each request.
package com.samsung.android.gamesdk;

public class DeviceGameSdkService extends IGameSDKService.Stub {
    private final String version;
    public Integer cpuLevel;
    public Integer gpuLevel;

    public DeviceGameSdkService(String version) {
        this.version = version;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public boolean setCpuBoostMode(int level) {
        cpuLevel = level;
        return true;
    }

    @Override
    public boolean setGpuBoostMode(int level) {
        gpuLevel = level;
        return true;
    }
}
