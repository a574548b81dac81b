select coalesce(a.name, 'Program') as utilizator,
	count(*)::text as actiuni,
	to_char(max(l.added), 'DD.MM.YYYY HH24:MI') as ultima
from user_log l
left join agents a on a.id = l.agent_id
where l.added between '${reportstart}' and '${reportstop}'
group by coalesce(a.name, 'Program')
order by 1
