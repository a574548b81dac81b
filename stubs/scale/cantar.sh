#!/bin/sh
# Stand-in for a scale's own program (the setting scaleProgramPath names it): the real program
# reads the PLU files the export wrote into temp/; this one only records that it was launched.
mkdir -p temp
echo "$(date '+%Y-%m-%d %H:%M:%S') programul de cantar lansat" >> temp/cantar.log
