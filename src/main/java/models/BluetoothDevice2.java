/*
 * Holds one Bluetooth device's display name and hardware address as plain strings, both null until
 * their setters are called.
 */
package models;

/**
 * One row of the Bluetooth device list: name and hardware address.
 */
public class BluetoothDevice2 {
    private String deviceName;
    private String deviceAddress;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }
}
