// Stand-in for the interface Realm's annotation processor generates for StalkersInstagramUser:
// Realm's real runtime needs native Android libraries and a bytecode transformer, which can't run
// here. It declares the field accessors the model implements.
package io.realm;

public interface com_cyladex_instareport_instagram_trackingmodel_StalkersInstagramUserRealmProxyInterface {
    String realmGet$fullname();
    void realmSet$fullname(String value);
    String realmGet$userId();
    void realmSet$userId(String value);
    String realmGet$username();
    void realmSet$username(String value);
    String realmGet$profilePicUrl();
    void realmSet$profilePicUrl(String value);
    String realmGet$highResolutionProfilePicUrl();
    void realmSet$highResolutionProfilePicUrl(String value);
    Long realmGet$createdAt();
    void realmSet$createdAt(Long value);
}
