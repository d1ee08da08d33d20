#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *next;
};

struct node *sorted_insert(struct node *head, int data) {
    struct node *n = malloc(sizeof(struct node));
    n->data = data;
    if (head == NULL || data < head->data) {
        n->next = head;
        return n;
    }
    struct node *p = head;
    while (p->next != NULL && p->next->data < data)
        p = p->next;
    n->next = p->next;
    p->next = n;
    return head;
}

int main(void) {
    int a[] = {40, 10, 30, 50, 20, 5};
    struct node *head = NULL;
    for (int i = 0; i < 6; i++)
        head = sorted_insert(head, a[i]);
    for (struct node *p = head; p != NULL; p = p->next)
        printf("%d ", p->data);
    printf("\n");
    return 0;
}
