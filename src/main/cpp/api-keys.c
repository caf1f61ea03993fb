/* The app's native "api-keys" library: returns the build's API settings (Maven properties
 * api.baseUrl and api.key, passed in by tools/android-build.sh). */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_brimelin_babyname_retrofit_ApiClient_getBaseUrl(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, API_BASE_URL);
}

JNIEXPORT jstring JNICALL Java_com_brimelin_babyname_retrofit_ApiClient_getAPIKey(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, API_KEY);
}

JNIEXPORT jstring JNICALL Java_com_brimelin_babyname_workmanager_FetchWorker_getAPIKey(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, API_KEY);
}
