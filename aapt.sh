#!/bin/bash
# Unpacks the AARs, then makes R and the resource package for Robolectric.
set -e
cd target
mkdir -p aar gen classes/com/android/tools
for f in dependency/*.aar; do
    d=aar/$(basename $f .aar)
    unzip -qo $f -d $d && unzip -qo $d/classes.jar -d classes
    [ -d $d/res ] && res+=" -S $d/res"
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' aar/*/res/values/values.xml
m=$(realpath ../src/main/AndroidManifest.xml)
aapt package -f -m --auto-add-overlay -M $m -S ../src/main/res $res -J gen -F res.apk \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:}
javac -d classes $(find gen -name R.java)
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $PWD/res.apk $m >classes/com/android/tools/test_config.properties
