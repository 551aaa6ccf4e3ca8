#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path,
# links the app's resources with theirs into R.java and a resource apk for Robolectric,
# and builds the empty native stand-ins that the Application loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$(realpath -m "${1:-target}")
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=() pkgs=(androidx.databinding.library)
for f in $t/aar/*.aar; do
  d=${f%.aar}
  mkdir -p $d && unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/MANIFEST.MF'
  if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
    res+=(-S $d/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
for lib in openconnect stoken; do gcc -shared -fPIC -o $t/lib$lib.so stubs/native/$lib.c; done
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.rajabossking.vpn
P
