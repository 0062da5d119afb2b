#!/bin/bash
# Runs in generate-sources after maven-dependency-plugin copied every AAR (all scopes) into target/aars/.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
# 0. unpack each AAR into target/aars/<name>/
for a in $T/aars/*.aar; do rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"; done
# aapt (v1) does not know the short <id name="x"/> form that aapt2-era AARs use
find $T/aars/*/res -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
# ... nor android:lStar (API 31), absent from Debian's API 29 framework-res.apk (androidx.core's ColorStateListItem)
find $T/aars/*/res -path '*/values*/*.xml' -exec sed -i '/<attr [^>]*name="android:lStar"/d' {} +
# 1. classes of every AAR onto the class path (target/classes is first on compile and test class paths)
for d in $T/aars/*/; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
done
# 2. R.java for the app (and, for the libraries' own R classes, their packages) + compiled resources
RES=(-S src/main/res)
PKGS=()
for d in $T/aars/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && PKGS+=("$p")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -I $FRAMEWORK \
  -J $T/generated-sources/r -F $T/resources.ap_ ${EXTRA:+--extra-packages "$EXTRA"}
# 3. tell Robolectric where the manifest and compiled resources are (what AGP writes for includeAndroidResources)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ispnex.tecnicos
EOP
# 4. the backend stand-in (stubs/): its TLS certificate and a hosts file mapping the tenant hosts to this machine
S=$T/stub-tls
if [ ! -f $S/truststore.p12 ]; then
  mkdir -p $S
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=portal.example \
    -ext "SAN=dns:portal.example,dns:*.portal.example,dns:*.api-host.example" \
    -keystore $S/keystore.p12 -storetype PKCS12 -storepass changeit -keypass changeit
  keytool -exportcert -alias stub -keystore $S/keystore.p12 -storepass changeit -file $S/stub.crt
  keytool -importcert -noprompt -alias stub -file $S/stub.crt -keystore $S/truststore.p12 -storetype PKCS12 -storepass changeit
fi
TENANTS="demotenant demo tenant prueba ejemplonet"
{ for t in $TENANTS; do echo "127.0.0.1 $t.portal.example $t.api-host.example"; done; } > $S/hosts
