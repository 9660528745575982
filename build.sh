# Builds the app and launches MainActivity in its test under Robolectric, the device's stand-in.
set -e
npm ci -s
C=node_modules/@capacitor/android/capacitor/src/main
mkdir -p build/gen build/classes/com/android/tools
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -cachepath build/cp >/dev/null
cp= res= pk=
for f in $(tr : '\n' <build/cp | sort -u); do
  case $f in
  *.aar) d=build/${f##*/}; unzip -qo $f -d $d
    [ -d $d/res ] && res="$res -S $d/res"
    pk=$pk:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
    cp=$cp:$d/classes.jar;;
  *) cp=$cp:$f;;
  esac
done
sed -i 's/<id /<item type="id" /' build/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $(grep -o '[^:]*android-all[^:]*' build/cp) \
  -S src/main/res -S $C/res $res -A src/main/assets -A $C/assets \
  --custom-package com.getcapacitor.android --extra-packages ${pk#:} -J build/gen -F build/app.ap_
javac -d build/classes -cp "$cp" $(find src $C/java build/gen -name '*.java')
echo "android_resource_apk=$PWD/build/app.ap_" >build/classes/com/android/tools/test_config.properties
java -cp "build/classes$cp" org.junit.runner.JUnitCore com.talrivan.app.MainActivityTest
